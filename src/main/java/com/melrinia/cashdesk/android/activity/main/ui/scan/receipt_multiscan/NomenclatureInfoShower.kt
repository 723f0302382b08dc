/*
 * Posts each info message, wrapped in an Event, to infoMessage; ReceiptItemUpdater passes it to
 * the repository as its info callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event


internal class NomenclatureInfoShower(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.infoMessage.postValue(Event(message))
    }
}
