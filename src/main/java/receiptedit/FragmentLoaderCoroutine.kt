package receiptedit

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The work done once the item's receipt is loaded: the form's derived values are worked out from
 * the loaded ones off the main thread, then the bound views are refreshed on it.
 */
fun FragmentLoaderCoroutine(fragment: ReceiptItemEditFragment): suspend CoroutineScope.() -> Unit = {
    val itemData = fragment.viewModel.itemData
    ReceiptItemEditViewData.recalculate(itemData)
    withContext(Dispatchers.Main) {
        itemData.notifyChange()
    }
}
