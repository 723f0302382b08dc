/*
 * Hands a server receipt-cancel action to the UI handler as CancelReceipt.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer

class HandleReceiptCancelRequest(
    private val controller: ServerController,
    private val cancel: ServerAction.ReceiptCancel
) {

    suspend operator fun invoke() {
        // The casts throw, sending nothing, if the container is another type or the id is null.
        controller.uiHandler.handleAction(
            WebServerViewModelAction.CancelReceipt(cancel.receiptContainer as ReceiptServerContainer, cancel.isCrossAction, cancel.uuid as String)
        )
    }
}
