package com.melrinia.cashdesk.android.server

class HandleReceiptCancelRequest(
    private val controller: ServerController,
    private val cancel: ServerAction.ReceiptCancel
) {

    suspend operator fun invoke() {
        // Cancellation goes to the UI handler together with the original request.
        controller.uiHandler.processWebAction(
            WebServerViewModelAction.CancelReceipt(cancel.request)
        )
    }
}
