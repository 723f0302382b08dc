package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.core.content.f

/**
 * Same routing as AnaloguesInfoMessage, to the view model's infoMessage.
 */
class NomenclatureInfoMessage(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    (String) -> Unit {
    override fun invoke(message: String) {
        f.z(message, viewModel.infoMessage)
    }
}
