/*
 * Passes the action's receipt items and uuid to the UI handler as a CheckMarkCodes request.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

internal suspend fun checkMarkCodesRequest(
    action: ServerAction.CheckMarkCodes,
    controller: ServerController,
) {
    // Copies each item into a new ArrayList for the UI action; an empty input gives an empty list.
    val markCodes = ArrayList<ReceiptItem>()
    for (code in action.markCodes as List<ReceiptItem>) {
        markCodes.add(code)
    }

    controller.uiHandler.handleAction(
        WebServerViewModelAction.CheckMarkCodes(markCodes, action.uuid as String)
    )
}
