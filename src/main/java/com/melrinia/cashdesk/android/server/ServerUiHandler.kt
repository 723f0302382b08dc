package com.melrinia.cashdesk.android.server

interface ServerUiHandler {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun showError(error: String)
    suspend fun handleAction(action: WebServerViewModelAction)
}
