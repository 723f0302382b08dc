package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

import com.melrinia.cashdesk.android.rest.api.FiscalProcessingApi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs fiscal-processing requests ([needAuth]) with an access token obtained for the connector
 * [token]; when the service answers 401 the token is renewed once and the request repeated.
 * [fiscalProcessingApi] is set once the client that uses this interceptor exists.
 */
class ProtectedInterceptor(
    private val token: String,
    private val needAuth: Boolean
) : Interceptor {

    @Volatile
    var fiscalProcessingApi: FiscalProcessingApi? = null

    @Volatile
    private var accessToken: String? = null

    /** Asks for a new access token; answers the HTTP status of that request. */
    fun renewToken(): Int {
        val api = fiscalProcessingApi ?: throw IllegalStateException("Fiscal processing API is not set")
        val response = api.authorize(token).execute()
        if (response.isSuccessful) {
            accessToken = response.body()?.accessToken
        }
        return response.code()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!needAuth || request.url.encodedPath.endsWith(AUTH_PATH)) {
            return chain.proceed(request)
        }
        val response = chain.proceed(withToken(request))
        if (response.code != 401) return response
        response.close()
        renewToken()
        return chain.proceed(withToken(request))
    }

    private fun withToken(request: okhttp3.Request) =
        accessToken?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request

    companion object {
        const val AUTH_PATH = "auth/token"
    }
}
