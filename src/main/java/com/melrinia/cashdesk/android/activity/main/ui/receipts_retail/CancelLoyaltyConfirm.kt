/*
 * Confirm action for the loyalty-cancel dialog, run when the user says yes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import app.receipts.retail.ClearDiscountAndNavigateCoroutine

internal class CancelLoyaltyConfirm(
    private val fragment: ReceiptsRetailFragment,
    private val entity: ReceiptContainerEntity
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // requireView throws IllegalStateException if the fragment has no view when the user
        // confirms.
        val view = fragment.requireView()
        // The coroutine receives the receipt entity, the view model and the view, and runs in the
        // view model's scope.
        viewModel.viewModelScope.launch(
            block = ClearDiscountAndNavigateCoroutine(entity, viewModel, view)
        )
    }
}
