/*
 * When invoked, it publishes the held receipt container with the given message as a Success action
 * on the controller's server state flow.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer

private class OnReceiptErrorAction(
    private val controller: ServerController,
    private val container: ReceiptServerContainer,
    private val message: String
) {

    suspend operator fun invoke() {
        controller.serverState.emit(
            ViewModelAction.Success(container, message)
        )
    }

}
