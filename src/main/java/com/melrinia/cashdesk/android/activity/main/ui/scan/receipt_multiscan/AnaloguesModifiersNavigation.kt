/*
 * Callback that serializes a modifiers data wrapper to JSON and navigates from the multi-scan
 * screen to the modifiers screen, passing the JSON and the view model's receipt type as arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.navigation.NavController

import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.repository.CalretecRepository

class AnaloguesModifiersNavigation(
    private val controller: NavController,
    private val viewModel: ReceiptMultiScanBarcodeViewModel
) : (CalretecRepository.ModifiersDataWrapper) -> Unit {
    override fun invoke(wrapper: CalretecRepository.ModifiersDataWrapper) {
        // The !! makes a null serialization result throw here, so navigation never starts without
        // the JSON argument.
        val json = wrapper.toJson()!!
        controller.navigate(
            ReceiptMultiScanBarcodeFragmentDirections
                .actionReceiptMultiScanBarcodeFragmentToModifiersFragment(
                    json,
                    viewModel.receiptType
                )
        )
    }
}
