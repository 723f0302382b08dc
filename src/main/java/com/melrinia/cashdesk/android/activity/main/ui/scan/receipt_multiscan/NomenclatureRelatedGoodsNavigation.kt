/*
 * Callback that serializes related-goods data to JSON and navigates from the multi-scan screen to
 * the related-goods screen, passing the JSON and the view model's receipt type and attaching the
 * nomenclature data through setNomenclatureData on the generated directions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.navigation.NavController

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureRelatedGoodsNavigation(
    private val controller: NavController,
    private val viewModel: ReceiptMultiScanBarcodeViewModel
) : (CalretecRepository.RelatedGoodsDataWrapper, NomenclatureData) -> Unit {
    override fun invoke(
        relatedGoodsData: CalretecRepository.RelatedGoodsDataWrapper,
        nomenclatureData: NomenclatureData
    ) {
        // The !! makes a null serialization result throw here, so navigation never starts without
        // the JSON argument.
        val json = relatedGoodsData.toJson()!!
        controller.navigate(
            ReceiptMultiScanBarcodeFragmentDirections
                .actionReceiptMultiScanBarcodeFragmentToRelatedGoodsFragment(
                    json,
                    viewModel.receiptType
                ).setNomenclatureData(nomenclatureData)
        )
    }
}
