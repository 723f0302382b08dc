package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.models.Event

/**
 * Empty barcodes and scans arriving while another is still pending are dropped, not queued.
 */
internal fun onScan(barcode: String, viewModel: ReceiptMultiScanBarcodeViewModel) {
    //если нет pending-транзакции с баркодом и баркод не пустой
    if (barcode.isNotEmpty() && !viewModel.awaitingScan) {
        //удаляем переносы строки из баркода
        viewModel.pendingBarcode = barcode.replace("[\\n\\r]".toRegex(), "")
        //бросаем в лайвдату ивент
        viewModel.scanEvents.postValue(Event(Any()))
        viewModel.awaitingScan = true
    }
}
