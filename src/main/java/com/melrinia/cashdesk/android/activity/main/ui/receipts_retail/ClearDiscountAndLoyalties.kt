/*
 * Removes loyalty items from a receipt container and saves it. It then navigates to the item edit
 * screen with the container's id and receipt type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.LoyaltyRetailUtils
import kotlinx.coroutines.launch

fun ReceiptsRetailViewModel.clearDiscountAndLoyalties(container: ReceiptContainerEntity, view: View) {
    viewModelScope.launch {
        // Without loyaltyInfo the items are left as they are, and the receipt is saved unchanged.
        if (container.loyaltyInfo != null) {
            container.receipt.items = LoyaltyRetailUtils.itemsWithoutLoyalty(container)
        }
        receiptsRepository.updateReceipt(null, container, null)
        // Runs in the same coroutine after updateReceipt returns.
        view.findNavController().navigate(
            ReceiptsRetailFragmentDirections.actionReceiptsRetailFragmentToAddReceiptItemEditFragment(
                container.id, container.receipt.type
            )
        )
    }
}
