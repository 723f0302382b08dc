package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

internal suspend fun ReceiptsRetailViewModel.loadReceiptsIntoLiveData() {
    val orgId = userContext.requiredOrgId()

    // Throws if no trade object is selected.
    val currentTradeObject = userContext.currentTradeOject!!
    val receipts = receiptsRepository
        .loadReceipts(orgId, currentTradeObject, receiptType)
    receiptsLiveData.postValue(Event(receipts))
}
