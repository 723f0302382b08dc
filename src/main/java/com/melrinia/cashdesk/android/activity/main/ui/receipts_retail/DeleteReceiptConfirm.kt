/*
 * Yes action of the delete-receipt dialog. It launches DeleteReceiptCoroutine in the view model's
 * scope with the view model and the receipt entity captured at construction.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import app.receipts.retail.DeleteReceiptCoroutine

internal class DeleteReceiptConfirm(
    private val fragment: ReceiptsRetailFragment,
    private val entity: ReceiptContainerEntity
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = DeleteReceiptCoroutine(viewModel, entity))
    }
}
