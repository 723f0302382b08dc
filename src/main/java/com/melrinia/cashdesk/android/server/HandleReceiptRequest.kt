package com.melrinia.cashdesk.android.server

class HandleReceiptRequest(
    private val controller: ServerController,
    private val receipt: ServerAction.Receipt
) {
    suspend operator fun invoke() {
        // Receipt processing runs through the UI handler with the original request.
        controller.uiHandler.processWebAction(
            WebServerViewModelAction.ProcessReceipt(receipt.request)
        )
    }
}
