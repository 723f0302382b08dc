package receiptedit

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewData

/**
 * Called when a number field of the receipt item form changed: the form's derived values (total,
 * discount) are worked out again and the bound views refreshed.
 */
object ItemViewDataNotifier {

    fun notifyChanged(itemData: ReceiptItemEditViewData) {
        ReceiptItemEditViewData.recalculate(itemData)
        itemData.notifyChange()
    }
}
