package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReceiptsRetailViewModel.createReceiptWithList() {
    val organizationAgreementId = userContext.requiredOrgId()
    // Throws if no trade object is selected, before anything is loaded or created.
    val currentTradeObject = userContext.currentTradeOject!!

    val localReceipts = receiptsRepository
        .loadReceipts(organizationAgreementId, currentTradeObject, receiptType)

    val receipts = localReceipts.toMutableList()
    val receipt = receiptsRepository
        .createReceipt(receiptType, userContext.requiredOrgId(), userContext.currentTradeOject!!, null)

    // The new receipt goes first, so it heads the list handed to notifyReceiptCreated.
    receipts.add(0, receipt)

    // notifyReceiptCreated runs on the main thread; loading and creating above do not.
    withContext(Dispatchers.Main) {
        notifyReceiptCreated(receipt, receipts)
    }
}
