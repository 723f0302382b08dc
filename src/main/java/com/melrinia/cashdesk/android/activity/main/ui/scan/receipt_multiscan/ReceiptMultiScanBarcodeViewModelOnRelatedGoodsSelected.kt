/*
 * Forwards a related-goods choice to calretecRepository for the view model's current receipt and
 * posts its errors to errorMessage. It then clears awaitingScan so onScan accepts the next
 * barcode.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import com.melrinia.cashdesk.android.repository.CalretecRepository

internal suspend fun onRelatedGoodsSelected(
    viewModel: ReceiptMultiScanBarcodeViewModel,
    wrapper: CalretecRepository.RelatedGoodsResultWrapper
) {
    val receipt = viewModel.currentReceipt!!
    viewModel.calretecRepository.onRelatedGoodsSelected(
        wrapper = wrapper,
        container = receipt,
        type = receipt.receipt.type,
        errorLiveData = viewModel.errorMessage
    )
    viewModel.awaitingScan = false
}
