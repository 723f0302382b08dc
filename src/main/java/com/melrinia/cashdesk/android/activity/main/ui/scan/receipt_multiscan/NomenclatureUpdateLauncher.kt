/*
 * Takes a code and a quantity and starts a receipt update for the nomenclature and receipt fixed
 * at construction. It returns at once, while the suspending ReceiptItemUpdater.update runs in a
 * coroutine.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import java.math.BigDecimal

import kotlinx.coroutines.launch

private class NomenclatureUpdateLauncher(
    private val viewModel: ReceiptMultiScanBarcodeViewModel,
    private val nomenclature: NomenclatureEntity,
    private val receipt: ReceiptContainerEntity
) : (String, BigDecimal) -> Unit {
    override fun invoke(code: String, quantity: BigDecimal) {
        // Launched in viewModelScope, so the update is cancelled if the view model is cleared
        // before it finishes.
        viewModel.viewModelScope.launch {
            ReceiptItemUpdater(
                viewModel,
                nomenclature,
                code,
                quantity,
                receipt
            )
                .update()
        }
    }
}
