/*
 * Outcomes sent to view models: success with data, an error message, an initial state, or a raw
 * status and body, each optionally tagged with a request UUID.
 */
package com.melrinia.cashdesk.android.server

sealed class ViewModelAction<T> {
    data class Success<T>(val data: T, val uuid: String? = null) : ViewModelAction<T>()
    data class Error(val message: String, val uuid: String? = null) : ViewModelAction<Nothing>()
    data class Init(val uuid: String? = null) : ViewModelAction<Nothing>()
    data class RawResponse(
        val statusCode: Int = 0,
        val body: String? = null,
        val uuid: String? = null
    ) : ViewModelAction<Nothing>()

}
