/*
 * Hands a delete-current-receipt server action to the UI handler, keyed by the action's uuid.
 */
package com.melrinia.cashdesk.android.server

class DeleteCurrentReceiptHandler(
    private val controller: ServerController,
    private val receipt: ServerAction.DeleteCurrentReceipt,
) {
    suspend fun invokeSuspend() {
        controller.uiHandler.handleAction(WebServerViewModelAction.DeleteCurrentReceipt(receipt.uuid as String))
    }
}
