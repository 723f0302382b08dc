/*
 * Decides what cancelling loyalty on a receipt does. If the receipt has loyalty info, a confirm
 * dialog event is posted to the view model's dialogLiveData, and its yes action is a
 * CancelLoyaltyConfirm bound to the same entity. Otherwise the item editor opens at once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import common.ConfirmDialogConfig
import common.Event

internal class CancelLoyaltyDialogHandler(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : Function1<ReceiptContainerEntity, Unit> {
    override fun invoke(entity: ReceiptContainerEntity) {
        when {
            // postValue lets this be called off the main thread, and nothing is cleared until the
            // user confirms. The dialog's receiptType comes from the view model, while the editor
            // route below takes the type from the entity's own receipt.
            entity.loyaltyInfo != null -> fragment.viewModel.dialogLiveData.postValue(
                Event(
                    ConfirmDialogConfig(
                        message = fragment.getString(R.string.cancel_loyalty_dialog),
                        yesButtonText = fragment.getString(R.string.ok),
                        noButtonText = fragment.getString(R.string.cancel),
                        onYesClickListener = CancelLoyaltyConfirm(
                            fragment = fragment,
                            entity = entity
                        ),
                        receiptType = fragment.viewModel.receiptType
                    )
                )
            )
            else -> {
                // Without loyalty info the item editor opens for the given receipt at once.
                fragment.findNavController().navigate(R.id.action_receiptsRetailFragment_to_addReceiptItemEditFragment, bundleOf(
                    kotlin.Pair(
                        first = "receiptId", second = entity.id
                    ),
                    kotlin.Pair(
                        first = "receiptType",
                        second = entity.receipt.type
                    )
                ))
            }
        }
    }
}
