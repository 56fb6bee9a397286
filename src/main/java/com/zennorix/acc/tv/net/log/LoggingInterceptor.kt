/*
 * OkHttp interceptor that logs the request line, headers and body before proceeding, and the
 * status, timing and body after. Each part is logged only when it is switched on in the Builder.
 * build() hands the Builder to the private constructor, and intercept reads its settings on every
 * call. log splits each message into chunks and writes them to Logcat or standard output.
 */
package com.zennorix.acc.tv.net.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 打印请求和返回. loggable 为 false 时不打印; 每行最多 lineLength 个字, url 最多 urlLength 个字.
 */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    enum class LogLevel(val priority: Int) {
        DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // When logging is off, the chain proceeds with nothing read or logged.
        if (!builder.loggable) return chain.proceed(request)
        // Only the logged copy is shortened: with the default of 256, a 300-character URL shows
        // only its first 256 characters.
        val url = request.url.toString().take(builder.urlLength)
        if (builder.request) {
            // One-shot bodies are skipped, because writing them here would use up their only read.
            // Other bodies are copied into a buffer.
            val body = request.body?.takeIf { !it.isOneShot() }?.let { b ->
                Buffer().also { b.writeTo(it) }.readUtf8()
            }
            log(builder.requestTag, "${request.method} $url\n${request.headers}${body.orEmpty()}")
        }
        val start = System.currentTimeMillis()
        // The measured time covers the rest of the chain, including the network exchange.
        val response = chain.proceed(request)
        if (builder.response) {
            // peekBody copies up to 1 MiB without consuming the body, so the caller can still read
            // the full response.
            val body = response.peekBody(MAX_BODY).string()
            log(builder.responseTag, "${response.code} $url (${System.currentTimeMillis() - start}ms)\n$body")
        }
        return response
    }

    private fun log(tag: String, msg: String) {
        // lineLength must be positive, because chunked rejects 0. With the default of 1000, a
        // 2500-character message becomes three lines of 1000, 1000 and 500.
        msg.chunked(builder.lineLength).forEach {
            // android 平台按行交给 Log, 避免过长被日志系统截掉
            if (builder.isAndroid) Log.println(builder.level.priority, tag, it) else println("$tag: $it")
        }
    }

    /**
     * The defaults log nothing: request and response stay false until request() or response() is
     * called, and with isAndroid false the output goes to println.
     */
    class Builder {
        internal var isAndroid = false
        internal var lineLength = 1000
        internal var urlLength = 256
        internal var level = LogLevel.DEBUG
        internal var loggable = true
        internal var request = false
        internal var requestTag = "Request"
        internal var response = false
        internal var responseTag = "Response"

        fun androidPlatform() = apply { isAndroid = true }
        fun lineLength(length: Int) = apply { lineLength = length }
        fun urlLength(length: Int) = apply { urlLength = length }
        fun logLevel(level: LogLevel) = apply { this.level = level }
        fun loggable(loggable: Boolean) = apply { this.loggable = loggable }
        fun request() = apply { request = true }
        fun requestTag(tag: String) = apply { requestTag = tag }
        fun response() = apply { response = true }
        fun responseTag(tag: String) = apply { responseTag = tag }
        fun build() = LoggingInterceptor(this)
    }

    companion object {
        private const val MAX_BODY = 1024 * 1024L
    }
}
