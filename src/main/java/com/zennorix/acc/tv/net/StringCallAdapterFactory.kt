/*
 * Lets service methods return a raw String by running the call synchronously on the caller's
 * thread.
 */
package com.zennorix.acc.tv.net

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 接口直接返回 String: 同步执行, 失败时返回 ResponseBuilder 造的失败应答的内容.
 */
class StringCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Matches only an exact String return type. Any other type is left to later factories.
        if (returnType != String::class.java) return null
        return object : CallAdapter<String, String> {
            override fun responseType(): Type = String::class.java

            override fun adapt(call: Call<String>): String = try {
                // Retrofit gives no body for a non-2xx reply, so such a reply yields an empty
                // string.
                call.execute().body().orEmpty()
            } catch (e: Throwable) {
                // On an exception the result is the JSON text {"code":"-1"} built by
                // ResponseBuilder.
                ResponseBuilder.buildResponse(call.request(), e).body?.string().orEmpty()
            }
        }
    }
}
