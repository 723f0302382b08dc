/*
 * Posts Event(true) to scanResultEvents; ReceiptItemUpdater hands it to the repository as the
 * success callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event

private class SuccessEventPoster(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.scanResultEvents.postValue(Event(true))
    }
}
