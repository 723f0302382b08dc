/*
 * Forwards a close-receipt-info request to the UI handler, keyed by the action's uuid.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun closeReceiptInfoRequest(
    action: ServerAction.CloseReceiptInfo,
    controller: ServerController,
) {
    // A null uuid throws at the String cast before anything reaches the handler.
    controller.uiHandler.handleAction(
        WebServerViewModelAction.CloseReceiptInfo(action.uuid as String)
    )
}
