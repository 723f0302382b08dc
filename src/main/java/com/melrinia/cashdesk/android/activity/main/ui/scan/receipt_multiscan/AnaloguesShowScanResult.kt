/*
 * No-argument callback that posts Event(true) to the view model's scanResultEvents, paired with
 * the hide callback's false.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event

class AnaloguesShowScanResult(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.scanResultEvents.postValue(Event(true))
    }
}
