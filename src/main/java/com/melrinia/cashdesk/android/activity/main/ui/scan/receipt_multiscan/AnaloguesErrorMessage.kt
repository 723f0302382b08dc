/*
 * Callback that wraps each error text in an Event and posts it to the view model's errorMessage.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event


class AnaloguesErrorMessage(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.errorMessage.postValue(Event(message))
    }
}
