/*
 * No-argument callback that posts Event(false) to the view model's scanResultEvents, the opposite
 * of the show-result callback's true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event

class AnaloguesHideScanResult(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.scanResultEvents.postValue(Event(false))
    }
}
