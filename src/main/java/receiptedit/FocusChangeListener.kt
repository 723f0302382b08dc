package receiptedit

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData.CurrentFocus
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment

/**
 * Focus on a field of the receipt item form. The field index: 0 name, 1 price, 2 quantity,
 * 3 discount percent, 4 discount value, 5 code. A number field taking focus becomes the one the
 * form's recalculation starts from; the discount inputs are shown activated while one of them has
 * focus.
 */
class FocusChangeListener(
    private val fragment: ReceiptItemEditFragment,
    private val field: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        val focus = when (field) {
            1 -> CurrentFocus.PRICE
            2 -> CurrentFocus.QUANTITY
            3 -> CurrentFocus.DISCOUNT
            4 -> CurrentFocus.VALUE
            else -> null
        }
        if (focus != null) {
            fragment.viewModel.itemData.currentFocus = focus
        }
        fragment.setInputsActivated(field == 3 || field == 4)
    }
}
