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
    // Set here, on the main thread, so the screen shows the list before a result waiting for this read goes on.
    receiptsLiveData.value = Event(receipts)
}
