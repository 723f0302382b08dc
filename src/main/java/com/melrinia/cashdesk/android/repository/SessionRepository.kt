/*
 * Opens a cloud session through SessionApi for a server id, login and password, and reports the
 * outcome as a Boolean. Error text goes to the caller's onMessage callback. The API call is
 * wrapped in HttpUtils.safeApiCall, and any errorInfo on the result counts as failure.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.SessionApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import kotlin.coroutines.cancellation.CancellationException

class SessionRepository(
    private val sessionApi: SessionApi,
    private val logInterceptor: Logger
) {

     suspend fun createTsdSession(serverId: String, login: String, password: String, onMessage: (String) -> Unit): Boolean {
        try {
            val result = HttpUtils.safeApiCall {
                // The current time in milliseconds is sent with the server id and credentials on
                // each attempt.
                sessionApi.createCloudTsdSession(serverId, System.currentTimeMillis(), login, password).await()
            }

            // A non-null errorInfo means the server refused. Its message goes to onMessage and
            // false is returned without throwing.
            result.errorInfo?.let {
                onMessage(it.message)
                return false
            }

            return true
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops, instead of the cancel being
            // logged and reported as a server error.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other Throwable is caught here, logged and
            // reported, then falls through to return false.
            logInterceptor.log(throwable.message.toString(), true)
            onMessage(throwable.message ?: "Ошибка сервера")
        }

        return false
    }

}
