package com.zennorix.acc.tv.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 网络异常时造一个失败的应答: code 为 Status.NET_ERROR, 没有 msg (调用处显示自己的无网络提示).
 * HTTP 状态是 200, 协程接口 (getServerTime) 也拿到 BResponse 而不是异常.
 */
object ResponseBuilder {

    fun buildResponse(request: Request, e: Throwable): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message(e.toString())
            .body("{\"code\":\"${Status.NET_ERROR.code}\"}".toResponseBody("application/json".toMediaType()))
            .build()
}
