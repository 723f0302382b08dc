/*
 * Copies a history event into the view model's view data: the history name goes into barcode and
 * the history quantity goes into label.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventNomenclatureHistory

private class HistoryResultHandler(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    (EventNomenclatureHistory) -> Unit {
    override fun invoke(history: EventNomenclatureHistory) {
        viewModel.viewData.barcode = history.name
        viewModel.viewData.label = history.quantity
    }
}
