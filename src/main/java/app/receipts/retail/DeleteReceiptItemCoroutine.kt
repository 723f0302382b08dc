/*
 * Removes one item and its child items from the view model's current receipt. With loyalty info
 * set, the items are first replaced by the LoyaltyReceiptMapper output and saved. The result is
 * then pushed to actionsCache, updated in the repository and posted as an UPDATED event with a
 * message.
 */
package app.receipts.retail

import app.util.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import app.receipt.util.LoyaltyReceiptMapper

suspend fun ReceiptsRetailViewModel.deleteReceiptItem(item: ReceiptItem) {
    try {
        // Without a current receipt, an error is posted and nothing changes.
        val receiptContainer = receipt ?: run {
            errorLiveData.postValue(Event("Текущий чек не найден"))
            return
        }
        
        if (receiptContainer.loyaltyInfo != null) {
            val loyaltyReceipt = LoyaltyReceiptMapper.map(receiptContainer)
            receiptContainer.receipt.items = loyaltyReceipt
            receiptsRepository.saveReceipt(posID = null, receipt = receiptContainer, deviceId = null)
        }

        // Удаляем товар по UID
        val updatedItems = receiptContainer.receipt.items.filter { it.uid != item.uid && it.parentUid != item.uid }
        // The filter drops the item and each item whose parentUid is its uid: deleting a from [a,
        // b with parent a, c] leaves [c].
        val itemsList = ArrayList(updatedItems)
        receiptContainer.receipt.items = itemsList
        actionsCache.updateItems(itemsList, receiptContainer)
        receiptsRepository.updateReceipt(receiptContainer)
        receiptEventLiveData.postValue(ReceiptsUiState(receiptContainer, ReceiptEventActionType.UPDATED, null))
        messageLiveData.postValue(Event(context.getString(R.string.receipt_item_deleted)))
    } catch (e: Exception) {
        // A null exception message falls back to the string resource.
        errorLiveData.postValue(Event(e.message ?: context.getString(R.string.error_delete_receipt_item)))
    }
}
