/*
 * Builds an X509 trust manager and a TLS SSLContext that uses it. Both are ready once the
 * constructor finishes.
 */
package com.zennorix.acc.tv.net

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * keyStore 里有证书时信任这些证书; keyStore 未加载或为空时信任系统的证书.
 */
class SSLSocketFactoryImp(keyStore: KeyStore) {

    val trustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // size throws if the store was never loaded, and runCatching turns that into false.
            // Passing null then makes the factory fall back to the platform's default trusted
            // certificates.
            init(keyStore.takeIf { runCatching { it.size() > 0 }.getOrDefault(false) })
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf(trustManager), null)
    }
}
