/*
 * Callback that opens the nomenclature calculation screen from the multi-scan screen. It unpacks
 * the wrapper's id, name, factor and minimum value into separate navigation arguments and adds the
 * view model's receipt type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.navigation.NavController

import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureCalculateNavigation(
    private val controller: NavController,
    private val viewModel: ReceiptMultiScanBarcodeViewModel
) : (CalretecRepository.CalculationDataWrapper) -> Unit {
    override fun invoke(wrapper: CalretecRepository.CalculationDataWrapper) {
        // Argument order must match the parameters of the generated directions action.
        controller.navigate(
            ReceiptMultiScanBarcodeFragmentDirections
                .actionReceiptMultiScanBarcodeFragmentToNomenclatureCalculateFragment(
                    wrapper.nomenclatureId,
                    wrapper.name,
                    wrapper.factor,
                    wrapper.minimumValue,
                    viewModel.receiptType
                )
        )
    }
}
