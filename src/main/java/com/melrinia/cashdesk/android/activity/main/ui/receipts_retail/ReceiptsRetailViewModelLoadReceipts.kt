package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

internal suspend fun ReceiptsRetailViewModel.loadReceiptsIntoLiveData() {
    val orgId = userContext.requiredOrgId()

    // Throws if no trade object is selected.
    val currentTradeObject = userContext.currentTradeOject!!
    val receipts = receiptsRepository
        .loadReceipts(orgId, currentTradeObject, receiptType)
    // None left open (the last one was paid): a new receipt is made, as on the screen's first start.
    if (receipts.isEmpty()) return createReceiptWithList()
    receiptsLiveData.postValue(Event(receipts))
}
