/*
 * Converts Retrofit bodies with Gson. responseBodyConverter parses every response body as JSON of
 * the requested type. requestBodyConverter turns the value into JSON. When the service method
 * carries NetEncryption, that JSON is sent as RC4 output encoded in Base64 text instead of as a
 * JSON body.
 */
package com.zennorix.acc.tv.net

import android.util.Base64
import com.google.gson.Gson
import com.zennorix.acc.tv.base.NetConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson 转换请求体和返回体 (字段名按 @SerializedName).
 * 带 @NetEncryption 的接口, 请求体 JSON 用 NetConfig.RC4_KEY 做 RC4 加密后 Base64 发送; 返回体是明文 JSON.
 */
class JsonConverterFactory(private val gson: Gson = Gson()) : Converter.Factory() {

    /**
     * use closes the body's reader even when parsing throws.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { gson.fromJson(it.charStream(), type) }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Decided once per service method when Retrofit builds the converter, not on each call.
        val encrypt = methodAnnotations.any { it is NetEncryption }
        return Converter<Any?, RequestBody> { value ->
            val json = gson.toJson(value)
            if (encrypt) {
                // The JSON and the key are both encoded as UTF-8 bytes. The key must not be empty,
                // because rc4 indexes it with i % key.size.
                val bytes = rc4(json.toByteArray(), NetConfig.RC4_KEY.toByteArray())
                // NO_WRAP keeps the Base64 output on one line, and it is sent as text/plain rather
                // than JSON.
                Base64.encodeToString(bytes, Base64.NO_WRAP).toRequestBody(TEXT)
            } else {
                json.toRequestBody(JSON)
            }
        }
    }

    companion object {
        private val JSON = "application/json; charset=UTF-8".toMediaType()
        private val TEXT = "text/plain; charset=UTF-8".toMediaType()

        /**
         * RC4, 加密和解密是同一运算
         */
        fun rc4(data: ByteArray, key: ByteArray): ByteArray {
            // Key scheduling starts from the identity permutation 0..255. Each entry is swapped
            // with the one chosen by the running sum j plus a key byte. The key byte is masked to
            // 0..255, so a byte of -1 counts as 255.
            val s = IntArray(256) { it }
            var j = 0
            for (i in 0 until 256) {
                j = (j + s[i] + (key[i % key.size].toInt() and 0xFF)) and 0xFF
                // The also idiom performs a swap: with s[i]=5 and s[j]=9, s[j] becomes 5 and s[i]
                // receives the old 9.
                s[i] = s[j].also { s[j] = s[i] }
            }
            // Generation restarts both counters at 0. Each output byte is the input byte XORed
            // with the next keystream byte. The output therefore has the input's length, and
            // running rc4 again with the same key restores the input.
            var i = 0
            j = 0
            return ByteArray(data.size) { n ->
                i = (i + 1) and 0xFF
                j = (j + s[i]) and 0xFF
                s[i] = s[j].also { s[j] = s[i] }
                (data[n].toInt() xor s[(s[i] + s[j]) and 0xFF]).toByte()
            }
        }
    }
}
