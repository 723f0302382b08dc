/*
 * Adds the session access token as the Authorization header to requests whose encoded path
 * contains "protected"; when no token is set, the request goes through unchanged.
 */
package com.melrinia.cashdesk.android.di

import com.melrinia.cashdesk.android.context.UserContext
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
  private val userContext: UserContext
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    var request: Request = chain.request()
    if (request.url.encodedPath.contains("protected")) {
      userContext.accessToken?.let {
        request = request.newBuilder()
          .header("Authorization", it)
          .build()
      }
    }
    return chain.proceed(request)
  }
}
