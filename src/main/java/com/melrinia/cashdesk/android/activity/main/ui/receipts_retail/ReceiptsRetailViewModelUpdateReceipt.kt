package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

suspend fun ReceiptsRetailViewModel.updateReceipt(receiptId: Long) {
    val containerEntity = receiptsRepository.loadLocalReceipt(receiptId)
    // Always posts UPDATED with a null third argument, whatever loadLocalReceipt returned.
    receiptMessages.postValue(
        EventReceipt(
            containerEntity,
            ReceiptEventActionType.UPDATED,
            null
        )
    )
}
