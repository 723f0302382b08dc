package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

suspend fun ReceiptsRetailViewModel.updateReceipt(receiptId: Long) {
    val containerEntity = receiptsRepository.receiptDao.getById(receiptId)
    // Always posts UPDATED with a null third argument, whatever getById returned.
    receiptMessages.postValue(
        EventReceipt(
            containerEntity,
            ReceiptEventActionType.UPDATED,
            null
        )
    )
}
