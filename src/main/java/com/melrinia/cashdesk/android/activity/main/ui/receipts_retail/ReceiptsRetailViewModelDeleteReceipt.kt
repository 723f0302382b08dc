/*
 * Deletes one receipt by id and reloads the open receipts for the current organization and trade
 * object, then either creates a fresh receipt or republishes the list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event

internal suspend fun ReceiptsRetailViewModel.deleteReceiptAndReload(receipt: ReceiptContainerEntity) {
    receiptsRepository.receiptsDao.deleteReceiptById(receipt.id)
    val orgId = userContext.requiredOrgId()
    val currentTradeObject = userContext.currentTradeOject!!
    val receipts = receiptsRepository
        .loadReceipts(orgId, currentTradeObject, receiptType)
    // Refreshes the symbol list that handleScannerResult swaps for the GS separator.
    replaceSymbols = scannersRepository.replaceSymbolsDao.getAll()

    if (receipts.isEmpty()) {
        this.createReceipt()
    } else {
        receiptMessages.postValue(EventReceipt(receipts[0], ReceiptEventActionType.UPDATED, 0))
        receiptsLiveData.postValue(Event(receipts))
    }
}
