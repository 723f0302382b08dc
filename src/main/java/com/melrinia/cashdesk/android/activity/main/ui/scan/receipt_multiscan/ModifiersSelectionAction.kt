/*
 * Passes the chosen modifiers, the current receipt, its type and the errorMessage holder to the
 * repository, then clears awaitingScan once that suspending call returns.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.repository.CalretecRepository

class ModifiersSelectionAction(
    private val viewModel: ReceiptMultiScanBarcodeViewModel,
    private val wrapper: CalretecRepository.ModifiersResultWrapper
) {
    suspend operator fun invoke() {
        // Throws if no receipt is current, before the repository is called.
        val receipt = viewModel.currentReceipt!!
        viewModel.calretecRepository.onModifiersSelected(
            wrapper,
            receipt,
            receipt.receipt.type,
            viewModel.errorMessage
        )
        viewModel.awaitingScan = false
    }
}
