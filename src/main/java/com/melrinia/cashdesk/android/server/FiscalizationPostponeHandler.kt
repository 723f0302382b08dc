/*
 * Sends a postponed-fiscalization action to the UI handler, carrying the receipt server container
 * and the request uuid, both cast to non-null types.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer

class FiscalizationPostponeHandler(
    private val controller: ServerController,
    private val postpone: ServerAction.FiscalizationPostpone,
)  {
    suspend fun invokeSuspend() {
        controller.uiHandler.handleAction(
            WebServerViewModelAction.FiscalizationPostpone(postpone.receiptContainer as ReceiptServerContainer, postpone.uuid as String)
        )
    }

}
