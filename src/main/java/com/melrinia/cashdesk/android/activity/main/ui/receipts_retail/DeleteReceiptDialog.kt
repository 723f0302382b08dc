/*
 * Asks for confirmation before a receipt is deleted. It posts a yes/no dialog event to the view
 * model's dialogLiveData, and yes runs DeleteReceiptConfirm for the same entity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import common.ConfirmDialogConfig
import common.Event

internal class DeleteReceiptDialog(
    private val fragment: ReceiptsRetailFragment
) : Function1<ReceiptContainerEntity, Unit> {
    override fun invoke(entity: ReceiptContainerEntity) {
        // Nothing is deleted here. The entity is only captured in the yes listener and is removed
        // once the user confirms.
        fragment.viewModel.dialogLiveData.postValue(
            Event(
                ConfirmDialogConfig(
                    message = fragment.getString(R.string.delete_receipt),
                    yesButtonText = fragment.getString(R.string.yes),
                    noButtonText = fragment.getString(R.string.no),
                    onYesClickListener = DeleteReceiptConfirm(
                        fragment = fragment,
                        entity = entity
                    ),
                    receiptType = fragment.viewModel.receiptType
                )
            )
        )
    }
}
