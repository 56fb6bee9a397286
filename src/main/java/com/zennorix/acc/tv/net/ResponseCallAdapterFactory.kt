/*
 * Lets Retrofit service methods return BResponse directly. adapt runs the call synchronously on
 * the calling thread, turns every outcome into a BResponse, and sets its status from the code. A
 * login-related status also starts a handler on the main thread.
 */
package com.zennorix.acc.tv.net

import com.blankj.utilcode.util.ThreadUtils
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 接口直接返回 BResponse<T>: 在调用线程 (IO 协程) 同步执行, 失败不抛异常而是返回失败的 BResponse.
 * status 由 code 得出; 未登录、token 过期、被挤下线交给 LoginUtils.handleLoginExpire.
 */
class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for other return types.
        if (getRawType(returnType) != BResponse::class.java) return null
        return object : CallAdapter<BResponse<Any?>, BResponse<Any?>> {
            override fun responseType(): Type = returnType

            override fun adapt(call: Call<BResponse<Any?>>): BResponse<Any?> {
                val response = try {
                    val res = call.execute()
                    // When there is no body, for example on an HTTP 404, the code becomes the HTTP
                    // status as a string. Status.of maps it to FAIL unless some status has that
                    // code.
                    res.body() ?: BResponse(code = res.code().toString())
                } catch (e: Throwable) {
                    XLog.e(TAG, "${call.request().url} -> $e")
                    BResponse(code = Status.NET_ERROR.code)
                }
                val status = Status.of(response.code)
                response.status = status
                if (status == Status.TO_LOGIN || status == Status.TOKEN_EXPIRE || status == Status.BE_KICKED) {
                    // The handler is posted to the main thread, so the response may be returned
                    // before it runs.
                    ThreadUtils.runOnUiThread { LoginUtils.handleLoginExpire(status) }
                }
                return response
            }
        }
    }

    companion object {
        private const val TAG = "Api"
    }
}
