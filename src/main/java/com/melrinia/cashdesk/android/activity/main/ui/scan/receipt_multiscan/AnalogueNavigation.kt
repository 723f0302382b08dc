/*
 * Serializes an analogue data wrapper to JSON and navigates from the multi-scan barcode screen to
 * the analogue screen with it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.navigation.NavController

import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel.AnalogueDataWrapper
import com.melrinia.cashdesk.android.core.toJson

private class AnalogueNavigation(private val navController: NavController) : (AnalogueDataWrapper) -> Unit {
    override fun invoke(data: AnalogueDataWrapper) {
        // If toJson returns null, the !! throws NullPointerException and no navigation happens.
        val wrapperJson = data.toJson()!!
        val navDirection = ReceiptMultiScanBarcodeFragmentDirections
            .actionReceiptMultiScanBarcodeFragmentToAnalogueFragment(wrapperJson)
        navController.navigate(navDirection)
    }
}
