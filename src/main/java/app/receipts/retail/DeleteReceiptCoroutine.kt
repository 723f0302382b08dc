/*
 * Deletes a receipt, reloads the rest for the current org, trade object and receiptType, and keeps
 * them on the view model.
 */
package app.receipts.retail

import app.util.Event
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

suspend fun ReceiptsRetailViewModel.deleteReceipt(receipt: ReceiptContainerEntity) {
    receiptsRepository.receiptDao.deleteById(receipt.id)
    val orgId = userContext.requiredOrgId()
    val tradeObjectId = userContext.currentTradeOject!!
    val receipts = receiptsRepository.loadReceipts(orgId, tradeObjectId, receiptType)
    this.receipts = receipts
    // With no receipts left, a new one is created; otherwise receipt 0 is selected and the whole
    // list is posted.
    if (receipts.isEmpty()) createReceipt() else {
        receiptEventLiveData.postValue(ReceiptsUiState(receipts[0], ReceiptEventActionType.UPDATED, 0))
        receiptsLiveData.postValue(Event(receipts))
    }
}
