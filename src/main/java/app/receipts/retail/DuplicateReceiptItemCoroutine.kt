/*
 * Appends a copy of an item to the view model's current receipt. With loyalty info set, the items
 * are first replaced by the LoyaltyReceiptMapper output and saved. The receipt is then updated and
 * an UPDATED event and a message are posted, and any exception is posted as an error instead.
 */
package app.receipts.retail

import app.util.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import app.receipt.util.LoyaltyReceiptMapper
import java.util.UUID

suspend fun ReceiptsRetailViewModel.duplicateReceiptItem(item: ReceiptItem) {
    try {
        val receiptContainer = receipt ?: run {
            errorLiveData.postValue(Event("Текущий чек не найден"))
            return
        }

        if (receiptContainer.loyaltyInfo != null) {
            val loyaltyReceipt = LoyaltyReceiptMapper.map(receiptContainer)
            receiptContainer.receipt.items = loyaltyReceipt
            receiptsRepository.saveReceipt(posID = null, receipt = receiptContainer, deviceId = null)
        }
        
        // Дублируем товар, добавляя его в конец списка с новым UID
        val duplicatedItem = item.copy(uid = UUID.randomUUID().toString(), markingCode = null)
        // The copy has a new random uid and a null markingCode and goes at the end. Only this one
        // item is added, so children whose parentUid points at the original are not copied.
        receiptContainer.receipt.items = receiptContainer.receipt.items.plus(duplicatedItem)
        
        receiptsRepository.updateReceipt(receiptContainer)
        receiptEventLiveData.postValue(ReceiptsUiState(receiptContainer, ReceiptEventActionType.UPDATED, null))
        messageLiveData.postValue(Event(context.getString(R.string.receipt_item_duplicated)))
    } catch (e: Exception) {
        errorLiveData.postValue(Event(e.message ?: context.getString(R.string.error_duplicate_receipt_item)))
    }
}
