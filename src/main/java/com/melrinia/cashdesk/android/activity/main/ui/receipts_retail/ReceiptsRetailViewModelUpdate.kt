/*
 * Refreshes the repository data for the current organization, sending any refresh error to
 * errorMessage as an event, then loads stored receipts of receiptType and the replace-symbol list.
 * If no receipts exist, it calls createReceipt and skips posting receiptsLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event

suspend fun ReceiptsRetailViewModel.update() {
    with(userContext) {
        crptRepository.refresh(currentOrganization!!) { errorMsg: String -> errorMessage.postValue(Event(errorMsg)) }

        val receiptEntities = receiptsRepository.loadReceipts(
            requiredOrgId(),
            currentTradeOject!!,
            receiptType
        )

        replaceSymbols = scannersRepository.replaceSymbolsDao.getAll()

        if (receiptEntities.isEmpty()) {
            createReceipt(); return
        }
        // Item features are loaded for each receipt before the whole list is posted once.
        receiptEntities.forEach { loadFeaturesByNomenclatureFeature(it.receipt.items) }
        receiptsLiveData.postValue(Event(receiptEntities))
    }
}
