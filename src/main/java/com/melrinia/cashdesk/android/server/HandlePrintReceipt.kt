/*
 * Loads the session organization and hands it, with the receipt container and request uuid, to the
 * UI handler to print.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer

internal suspend fun ServerController.handlePrintReceipt(
    r: ServerAction.PrintReceipt,
) {
    val handler = uiHandler

    val organization =
        organizationRepository.loadOrganization(userContext.requiredOrgId())

    // The answer goes to the UI handler rather than serverState, and here the uuid is cast to a
    // non-null String.
    handler.handleAction(
        WebServerViewModelAction.PrintReceipt(r.receiptContainer as ReceiptServerContainer, organization, r.uuid as String)
    )

}
