/*
 * Reloads the current receipt container and publishes it as updated, optionally firing a click
 * event for a full update.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.models.Event

internal suspend fun CalretecViewModel.updateQuantity(fullUpdate: Boolean) {
    receiptEvents.postValue(
        EventReceipt(
            receiptsRepository.getReceiptContainer(receiptContainer!!.id),
            ReceiptEventActionType.UPDATED,
            null
        )
    )
    if (fullUpdate) {
        clickEvents.postValue(Event(Any()))
    }
}
