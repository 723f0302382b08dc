package receiptedit

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.receipt.util.KeyboardUtils
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment

/**
 * The keyboard's action key on a number field of the receipt item form (index 0 quantity,
 * 1 price, 2 discount value, 3 amount). The form is worked out again with the entered value;
 * "done" also closes the keyboard. "Next" is left to the system, which moves the focus on.
 */
class EditorActionListener(
    private val fragment: ReceiptItemEditFragment,
    @Suppress("unused") private val field: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        ItemViewDataNotifier.notifyChanged(fragment.viewModel.itemData)
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(fragment.requireActivity())
            view.clearFocus()
            return true
        }
        return false
    }
}
