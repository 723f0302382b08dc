/*
 * Builds a single Retrofit instance at construction, using an OkHttp client that logs full request
 * and response bodies and a Gson instance with a fixed date format. Retrofit requires the base url
 * to end with "/". The RaiffeisenApi proxy is created lazily on the first call and then reused.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.protocol

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service of the bank's SBP API, logging through the given logger.
 */
class HttpSource(url: String, logger: HttpLoggingInterceptor.Logger?) {

    private val retrofit: Retrofit
    private var api: RaiffeisenApi? = null

    init {
        // Without a logger, the interceptor falls back to OkHttp's default logger.
        val logging = if (logger != null) HttpLoggingInterceptor(logger) else HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        val client = OkHttpClient.Builder().addInterceptor(logging).build()
        // Dates are written and read with milliseconds and an ISO zone offset such as +03:00.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create()
        retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Synchronized, so concurrent first calls create only one proxy.
     */
    @Synchronized
    fun httpServiceApi(): RaiffeisenApi? {
        if (api == null) {
            api = retrofit.create(RaiffeisenApi::class.java)
        }
        return api
    }
}
