package com.melrinia.cashdesk.android.server

interface ServerUiHandler {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun showError(error: String)
    suspend fun handleAction(action: WebServerViewModelAction)

    /** A result of the web server for the screens (server started, KKM cores set up, ...). */
    suspend fun handleResult(result: WebServerViewModelResult)
}
