/*
 * Launches DuplicateReceiptItemCoroutine in the view model's scope for the submitted item. The
 * handler returns at once while the coroutine runs in that scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import kotlinx.coroutines.launch
import app.receipts.retail.DuplicateReceiptItemCoroutine

internal class ReceiptItemSubmitHandler(
    private val fragment: ReceiptsRetailFragment
) : Function1<ReceiptItem, Unit> {
    override fun invoke(item: ReceiptItem) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = DuplicateReceiptItemCoroutine(viewModel, item))
    }
}
