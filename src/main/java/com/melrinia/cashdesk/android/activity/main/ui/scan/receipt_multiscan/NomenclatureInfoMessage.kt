/*
 * Callback that wraps each info text in an Event and posts it to the view model's infoMessage.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event


class NomenclatureInfoMessage(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.infoMessage.postValue(Event(message))
    }
}
