/*
 * Posts Event(true) to the view model's scanResultEvents whenever it is invoked; it takes no
 * arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event

private class ScanSuccessEventPoster(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.scanResultEvents.postValue(Event(true))
    }
}
