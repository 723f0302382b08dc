/*
 * Posts an EventReceipt with action type UPDATED for the receipt it was built with, the same event
 * ReceiptItemUpdater posts after loading a nomenclature.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

private class ReceiptUpdatedPoster(
    private val viewModel: ReceiptMultiScanBarcodeViewModel,
    private val receipt: ReceiptContainerEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.receiptEvents.postValue(
            EventReceipt(
                item = receipt,
                actionType = ReceiptEventActionType.UPDATED
            )
        )
    }
}
