/*
 * Opens the receipt-type screen through ReceiptTypeNavAction, passing the given id and the view
 * model's current receiptType.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.navigation.fragment.findNavController
import app.receipts.retail.ReceiptTypeNavAction

internal class ReceiptTypeNavigator(
    private val fragment: ReceiptsRetailFragment
) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        fragment.findNavController().navigate(
            ReceiptTypeNavAction(
                id,
                fragment.viewModel.receiptType
            )
        )
    }
}
