/*
 * Reports a failed request by emitting a ViewModelAction.Error to serverState with the request
 * uid, which may be null.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun reportRequestError(
    controller: ServerController,
    error: Throwable,
    requestUid: String?,
) {
    // A fixed default text is used when the throwable carries no message.
    controller.serverState.emit(
        ViewModelAction.Error(
            error.message ?: "Ошибка запроса",
            requestUid,
        )
    )
}
