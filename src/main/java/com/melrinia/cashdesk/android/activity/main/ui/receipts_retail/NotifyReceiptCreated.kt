/*
 * Posts the new receipt as SELECTED with 0 as the third argument, then posts the receipt list
 * wrapped in an Event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event

suspend fun ReceiptsRetailViewModel.notifyReceiptCreated(entity: ReceiptContainerEntity, list: List<ReceiptContainerEntity>) {
    receiptState.postValue(
        EventReceipt(entity, ReceiptEventActionType.SELECTED, 0)
    )
    receiptsLiveData.postValue(Event(list))
}
