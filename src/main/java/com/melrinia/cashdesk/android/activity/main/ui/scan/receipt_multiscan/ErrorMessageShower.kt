package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.core.content.f

/**
 * Routes the message to errorMessage, the same target NomenclatureErrorShower uses.
 */
private class ErrorMessageShower(private val viewModel: ReceiptMultiScanBarcodeViewModel) :
    (String) -> Unit {
    override fun invoke(message: String) {
        f.z(message, viewModel.errorMessage)
    }
}
