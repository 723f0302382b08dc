/*
 * Posts Event(false) to scanResultEvents; ReceiptItemUpdater hands it to the repository as the
 * failure callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event

private class FailureEventPoster(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.scanResultEvents.postValue(Event(false))
    }
}
