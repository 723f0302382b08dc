/*
 * Yes action of the delete-item dialog. It launches DeleteReceiptItemCoroutine in the view model's
 * scope with the view model and the item captured at construction.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import kotlinx.coroutines.launch
import app.receipts.retail.DeleteReceiptItemCoroutine

internal class DeleteReceiptItemConfirm(
    private val fragment: ReceiptsRetailFragment,
    private val item: ReceiptItem
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = DeleteReceiptItemCoroutine(viewModel, item))
    }
}
