/*
 * Hands a server receipt action to the UI handler as ProcessReceipt.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer

class HandleReceiptRequest(
    private val controller: ServerController,
    private val receipt: ServerAction.Receipt
) {
    suspend operator fun invoke() {
        // No reply is emitted to serverState here; a null id or a container of another type makes
        // the casts throw.
        controller.uiHandler.handleAction(
            WebServerViewModelAction.ProcessReceipt(receipt.receiptContainer as ReceiptServerContainer, receipt.uuid as String)
        )
    }
}
