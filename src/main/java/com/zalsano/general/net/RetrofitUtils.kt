package com.zalsano.general.net

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitUtils private constructor() {

    /**
     * A new builder on each use with the base URL and the JSON converter; the caller adds the
     * client. ApiStore paths start with "/", so they resolve against the host root.
     */
    val retrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(MoshiConverterFactory.create())

    companion object {
        const val BASE_URL = "https://www.retailpay.example/"

        private val INSTANCE by lazy { RetrofitUtils() }

        fun getInstance() = INSTANCE
    }
}
