/*
 * Handles a tap on a receipt item. It reads the current container from mainViewModel.receiptState
 * and either shows a message or opens the item's details.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import app.receipts.retail.ReceiptDetailsNavAction
import app.receipt.util.KeyboardUtils

internal class ReceiptItemNavigator(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : Function1<ReceiptItem, Unit> {
    override fun invoke(receiptItem: ReceiptItem) {
        val container = fragment.mainViewModel.receiptState.value?.container

        when {
            // A prescription-drug item needs an MDLP identifier on the receipt. When the container
            // or receipt is null, isNullOrEmpty is also true, so such items show the message in
            // that case too.
            container?.receipt?.mdlp.isNullOrEmpty() && receiptItem.markType == MarkType.PRESCRIPTION_DRUG -> {
                KeyboardUtils.showMessage(
                    activity,
                    fragment.getString(R.string.no_mdlp_identifier)
                )
            }
            // Reached for non-prescription items or when mdlp is set. With no container, a
            // non-prescription tap does nothing.
            container != null -> {
                fragment.findNavController().navigate(
                    ReceiptDetailsNavAction(container.id, receiptItem)
                )
            }
        }
    }
}
