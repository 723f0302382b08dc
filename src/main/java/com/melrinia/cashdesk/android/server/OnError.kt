/*
 * Reports an error by emitting an Error action through serverState.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun ServerController.onError(errorAt: String, errorMessage: String) {
    serverState.emit(ViewModelAction.Error(errorAt, errorMessage))
}
