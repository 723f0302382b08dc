package com.melrinia.cashdesk.android.server

private suspend fun closeReceiptInfoRequest(
    action: ServerAction.CloseReceiptInfo,
    controller: ServerController,
) {
    controller.uiHandler.handleAction(
        WebServerViewModelAction.CloseReceiptInfo()
    )
}
