/*
 * OkHttp authenticator consulted when a server challenges a request. It declines when the response
 * already follows an earlier one or the request had no Authorization header; every path returns
 * null, so OkHttp never retries.
 */
package com.melrinia.cashdesk.android.di

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class WebServerTokenAuthenticator : Authenticator {

  private val refreshClient by lazy { OkHttpClient.Builder().build() }

  override fun authenticate(route: Route?, response: Response): Request? {
    // Число ответов в цепочке; повторно не авторизуемся
    var priorResponse = response.priorResponse
    // Counts this response plus each prior one; a challenge after one redirect gives 2 and is
    // declined.
    var result: Int = 1
    while (priorResponse != null) {
      result++
      priorResponse = priorResponse.priorResponse
    }
    if (result > 1 || response.request.header("Authorization") == null) {
      return null
    }

    synchronized(this) {
      return null
    }
  }

  @Singleton
  class TokenManager @Inject constructor(
  ) {
    private val newTokenObserver = MutableLiveData<Any?>()

  }

}
