package com.melrinia.cashdesk.android.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The backend client's last interceptor: the web-server proxy relays the backend's answers to its
 * own callers, so each response, a 3xx included (the client follows no redirects), is handed back
 * as the network gave it, with the request it answers attached.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return response.newBuilder().request(request).build()
    }
}
