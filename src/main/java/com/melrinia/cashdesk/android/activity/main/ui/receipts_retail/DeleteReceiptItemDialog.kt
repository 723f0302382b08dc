/*
 * Asks for confirmation before a receipt item is deleted. It posts a yes/no dialog event to
 * dialogLiveData, and yes runs DeleteReceiptItemConfirm for the same item.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import common.ConfirmDialogConfig
import common.Event

internal class DeleteReceiptItemDialog(
    private val fragment: ReceiptsRetailFragment
) : Function1<ReceiptItem, Unit> {
    override fun invoke(item: ReceiptItem) {
        // The item stays in the receipt until the yes listener runs, and the dialog is tagged with
        // the view model's receiptType.
        fragment.viewModel.dialogLiveData.postValue(
            Event(
                ConfirmDialogConfig(
                    message = fragment.getString(R.string.delete_receipt_item),
                    yesButtonText = fragment.getString(R.string.yes),
                    noButtonText = fragment.getString(R.string.no),
                    onYesClickListener = DeleteReceiptItemConfirm(
                        fragment = fragment,
                        item = item
                    ),
                    receiptType = fragment.viewModel.receiptType
                )
            )
        )
    }
}
