package com.quavelio.vod

import com.quavelio.core.AppCheckManager
import com.quavelio.network.ApiCredentialPolicy
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Application interceptors run in the order added, so logging sees the request after
 * initialInterceptor. The network interceptor runs again on every followed redirect.
 */
fun createVodHttpClient(
    referer: String,
    tokenProvider: () -> String? = { AppCheckManager.getToken() }
): OkHttpClient {
    val policy = ApiCredentialPolicy.vod(referer, tokenProvider)

    return OkHttpClient.Builder()
        .addInterceptor(policy.initialInterceptor)
        .addInterceptor(HttpLoggingInterceptor().apply {
            // BASIC logs only request and response lines, not headers.
            level = HttpLoggingInterceptor.Level.BASIC
        })
        .addNetworkInterceptor(policy.networkInterceptor)
        .followSslRedirects(false)
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(45, TimeUnit.SECONDS)
        .readTimeout(45, TimeUnit.SECONDS)
        .writeTimeout(45, TimeUnit.SECONDS)
        .proxy(Proxy.NO_PROXY)
        .build()
}
