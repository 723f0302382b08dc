/*
 * Handles one chosen analogue by passing its wrapper and callbacks bound to the same view model
 * and controller to the repository, then clearing awaitingScan.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.navigation.NavController

import com.melrinia.cashdesk.android.repository.CalretecRepository

class AnaloguesSelectionAction(
    private val viewModel: ReceiptMultiScanBarcodeViewModel,
    private val wrapper: CalretecRepository.AnalogueResultWrapper,
    private val controller: NavController
) {
    suspend operator fun invoke() {
        // currentReceipt must be set, because the !! on its type throws before the repository is
        // called.
        viewModel.calretecRepository.onAnalogueSelected(
            wrapper,
            AnaloguesModifiersNavigation(controller, viewModel),
            AnaloguesRelatedGoodsNavigation(controller, viewModel),
            viewModel.currentReceipt!!.receipt.type,
            viewModel.currentReceipt,
            AnaloguesInfoMessage(viewModel),
            AnaloguesErrorMessage(viewModel),
            AnaloguesShowScanResult(viewModel),
            AnaloguesHideScanResult(viewModel)
        )
        // Runs only once the suspending call returns normally; an exception leaves awaitingScan
        // unchanged.
        viewModel.awaitingScan = false
    }
}
