package com.zennorix.acc.tv.net

/**
 * 标记请求体需要用 NetConfig.RC4_KEY 做 RC4 加密 (再 Base64) 后发送, 见 JsonConverterFactory.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetEncryption
