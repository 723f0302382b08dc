/*
 * Routes a fiscalization action to the UI handler with its receipt id and cashier info container
 * and the request uuid; either cast fails on a null or mistyped value.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptIdAndCashierInfoContainer

class FiscalizationHandler(
    private val controller: ServerController,
    private val fiscalization: ServerAction.Fiscalization,
) {
    suspend fun invokeSuspend() {
        controller.uiHandler.handleAction(
            WebServerViewModelAction.Fiscalization(
                fiscalization.receiptIdAndCashierInfo as ReceiptIdAndCashierInfoContainer, fiscalization.uuid as String
            )
        )
    }

}
