/*
 * Replaces the receipt's items with the LoyaltyReceiptMapper result when loyalty info is present,
 * saves the container, then opens the details screen with its id and type.
 */
package app.receipts.retail

import android.view.View
import androidx.navigation.findNavController
import app.receipt.util.LoyaltyReceiptMapper
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

suspend fun ReceiptsRetailViewModel.clearDiscountAndLoyalties(receiptContainer: ReceiptContainerEntity, view: View) {
    if (receiptContainer.loyaltyInfo != null) {
        val loyaltyReceipt = LoyaltyReceiptMapper.map(receiptContainer)
        receiptContainer.receipt.items = loyaltyReceipt
    }
    // An exception from this save skips the navigation below.
    receiptsRepository.saveReceipt(posID = null, receipt = receiptContainer, deviceId = null)
    view.findNavController()
        .navigate(
            ReceiptDetailsArgs(
                id = receiptContainer.id,
                receiptType = receiptContainer.receipt.type
            )
        )
}
