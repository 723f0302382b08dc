/*
 * Posts an UPDATED receipt event for the current receipt, and requires currentReceipt to be
 * non-null when invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

internal class ReceiptUpdatedNotifier(
    private val model: ReceiptsRetailViewModel
) : () -> Unit {

    override fun invoke() {
        model.receiptMessages.postValue(EventReceipt(model.currentReceipt!!, ReceiptEventActionType.UPDATED, null));
    }
}
