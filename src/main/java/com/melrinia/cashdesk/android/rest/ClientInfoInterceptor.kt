package com.melrinia.cashdesk.android.rest

import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend which client build sends each request (package name and version). */
class ClientInfoInterceptor(
    private val packageName: String,
    private val versionName: String?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", "$packageName/${versionName ?: "unknown"}")
            .header("Client-Package", packageName)
            .header("Client-Version", versionName ?: "")
            .build()
        return chain.proceed(request)
    }
}
