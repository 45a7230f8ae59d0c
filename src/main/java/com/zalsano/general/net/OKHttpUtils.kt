package com.zalsano.general.net

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OKHttpUtils private constructor() {

    /**
     * A new builder on each use, so an interceptor one caller adds (a download's progress) stays
     * out of the others' clients.
     */
    val okHttp: OkHttpClient.Builder
        get() = OkHttpClient.Builder().addInterceptor(serverInterceptor)

    /**
     * With ServerConfig.server set, sends each request to that server instead of its own host.
     */
    private val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        val server = ServerConfig.server
        if (server.isNullOrEmpty()) {
            chain.proceed(request)
        } else {
            val to = server.toHttpUrl()
            val url = request.url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    companion object {
        private val INSTANCE by lazy { OKHttpUtils() }

        fun getInstance() = INSTANCE
    }
}
