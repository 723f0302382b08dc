/*
 * Posts each error message, wrapped in an Event, to errorMessage; ReceiptItemUpdater passes it to
 * the repository as its error callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event


internal class NomenclatureErrorShower(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.errorMessage.postValue(Event(message))
    }
}
