/*
 * Builds one shared Retrofit instance on first use. Its OkHttp client runs HeaderInterceptor and
 * then the logger, uses 10-second connect and read timeouts and a custom SSL socket factory, and
 * bypasses any proxy. Retrofit consults converter and call adapter factories in the order they are
 * added, so the scalars converter and the Response adapter get the first chance at each method.
 */
package com.zennorix.acc.tv.net

import com.zennorix.acc.tv.base.NetConfig
import com.zennorix.acc.tv.net.log.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.Proxy
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

object Api{
    private val loggingInterceptor by lazy {
        LoggingInterceptor.Builder()
            .androidPlatform()//转换为不被日志系统屏蔽的字符
            .lineLength(1000)//设置每次打印行字数
            .urlLength(256)//设置url长度
            .logLevel(LoggingInterceptor.LogLevel.DEBUG)
            .loggable(false)
            .request()
            .requestTag("Net_Request")
            .response()
            .responseTag("Net_Response")
            .build()
    }

    private val okHttpClient by lazy {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)

        val hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        val sslSocketFactoryImp =
            SSLSocketFactoryImp(keyStore = KeyStore.getInstance(KeyStore.getDefaultType()))
        // Because HeaderInterceptor is added first, the logger sees the request after the query
        // parameters have been appended.
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .sslSocketFactory(sslSocketFactoryImp.sslContext.socketFactory, sslSocketFactoryImp.trustManager)
            .hostnameVerifier(hostnameVerifier)
            .proxy(Proxy.NO_PROXY)
            .build()
    }
    /**
     * Every path resolves against NetConfig.host as it stands when this lazy value is first read;
     * a later change to the host has no effect.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JsonConverterFactory())
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .addCallAdapterFactory(StringCallAdapterFactory())
            .client(okHttpClient)
            .baseUrl(NetConfig.host)
            .build()
    }

    /**
     * Each read calls retrofit.create again and yields a new proxy, while the Retrofit instance
     * and the OkHttp client stay shared.
     */
    val apiService: ApiService
        get() = retrofit.create(ApiService::class.java)
}
