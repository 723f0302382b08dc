/*
 * Wraps Retrofit calls so that network and HTTP failures come back as an HttpResult value instead
 * of an exception. Each wrapper runs the suspend call once and sorts the outcome into one of three
 * kinds: success with code 200, a server error carrying ErrorInfo or the raw error text, or a
 * thrown failure kept in the error field. safeApiCall returns only the body, safeApiCallRaw
 * returns the whole Response so headers and status stay reachable, and executeRequest forwards to
 * safeApiCall.
 */
package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.rest.HttpResult
import com.melrinia.cashdesk.android.rest.bean.ErrorInfo
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.UnknownHostException

object HttpUtils {

    /**
     * A successful response always reports code 200, even when the real status was another 2xx
     * such as 201, and its body may be null.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>): HttpResult<T?> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                HttpResult(data = response.body(), code = HttpURLConnection.HTTP_OK)
            } else {
                var result: HttpResult<T>
                // With no error body the result carries a fixed ErrorInfo message and the server's
                // status code, so callers still get errorInfo.
                response.errorBody()?.run {
                    val errorJson = string()
                    try {
                        val apiError: ErrorInfo = gson.fromJson(errorJson, ErrorInfo::class.java)
                        result = HttpResult(code = response.code(), errorInfo = apiError)
                    } catch (ex: Throwable) {
                        // An error body that gson cannot parse is kept verbatim as the message of
                        // a RuntimeException, with the status code alongside.
                        result = HttpResult(error = RuntimeException(errorJson), code = response.code())
                    }
                    result
                }?: HttpResult(errorInfo = ErrorInfo(message = "Внутренняя ошибка сервера"), code = response.code())
            }
        } catch (error: Throwable) {
            // An unknown host is reported with a fixed message in place of the original exception;
            // any other throwable, CancellationException included, is returned as error.
            if (error is UnknownHostException) {
                HttpResult(error = UnknownHostException("Нет подключения к интернету"))
            } else HttpResult(error = error)
        }
    }

    suspend fun <T: Any> safeApiCallRaw(call: suspend () -> Response<T>): HttpResult<Response<T>?> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                HttpResult(data = response, code = HttpURLConnection.HTTP_OK)
            } else {
                val result: HttpResult<Response<T>?>
                response.errorBody()?.run {
                    val errorJson = string()
                    // Parsing here has no inner guard, so an error body gson cannot parse is
                    // caught by the outer handler and returned as a plain error with no status
                    // code.
                    val apiError: ErrorInfo = gson.fromJson(errorJson, ErrorInfo::class.java)
                    result = HttpResult(code = response.code(), errorInfo = apiError)
                    result
                }?: HttpResult(errorInfo = ErrorInfo(message = "Внутренняя ошибка сервера"), code = response.code())
            }
        } catch (error: Throwable) {
            if (error is UnknownHostException) {
                HttpResult(error = UnknownHostException("Нет подключения к интернету"))
            } else HttpResult(error = error)
        }
    }

    /** The same call as [safeApiCall], under the name the document requests use. */
    suspend fun <T : Any> executeRequest(call: suspend () -> Response<T>): HttpResult<T?> = safeApiCall(call)
}
