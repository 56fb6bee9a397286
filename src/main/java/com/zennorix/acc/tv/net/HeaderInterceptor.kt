/*
 * Appends the os_type, app_type and lang query parameters to each outgoing request. Any exception
 * from the rest of the chain is turned into a response from ResponseBuilder instead of being
 * rethrown.
 */
package com.zennorix.acc.tv.net

import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // addQueryParameter appends rather than replaces, so a URL that already has one of these
        // names ends up carrying it twice.
        val url = originalRequest.url.newBuilder()
            .addQueryParameter("os_type", "8")
            .addQueryParameter("app_type", "tv")
            .addQueryParameter("lang", "zh_CN")
            .build()

        val request = originalRequest.newBuilder().url(url).build()
        return try {
            chain.proceed(request)
        } catch (e: Throwable) {
            // The fallback is built from the original request, which lacks the added parameters.
            return ResponseBuilder.buildResponse(originalRequest, e)
        }
    }

}
