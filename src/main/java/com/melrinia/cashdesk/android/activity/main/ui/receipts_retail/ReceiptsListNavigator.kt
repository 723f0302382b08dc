/*
 * Navigates to the receipts list with ReceiptsListNavAction. It sets navReceipts to true and
 * passes the view model's receipt type in the action's argument map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.navigation.fragment.findNavController
import app.receipts.retail.ReceiptsListNavAction

internal class ReceiptsListNavigator(
    private val fragment: ReceiptsRetailFragment
) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        val navController = fragment.findNavController()
        // Navigation arguments are filled directly into the action's argument map
        val action = ReceiptsListNavAction()
        val arguments = action.arguments
        arguments["navReceipts"] = true
        // A null receipt type throws IllegalArgumentException here, before navigate is called, so
        // the screen does not change.
        val receiptType = fragment.viewModel.receiptType
            ?: throw IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.")
        arguments["receiptType"] = receiptType
        navController.navigate(action)
    }
}
