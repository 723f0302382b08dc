/*
 * Given a scanned code and optional modifiers and related goods, opens the weight screen for one
 * nomenclature of a receipt. The code is first written into the nomenclature. Nomenclature data is
 * then built through the view model's repository with quantity one and default flags off. That
 * data and the view model's receipt type go into the navigation action.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.navigation.NavController

import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.repository.CalretecRepository.ModifiersDataWrapper
import com.melrinia.cashdesk.android.repository.CalretecRepository.RelatedGoodsDataWrapper

import java.math.BigDecimal

internal class NomenclatureWeightNavigation(
    private val nomenclature: NomenclatureEntity,
    private val viewModel: ReceiptMultiScanBarcodeViewModel,
    private val navController: NavController,
    private val receipt: ReceiptContainerEntity
) : (String, ModifiersDataWrapper?, RelatedGoodsDataWrapper?) -> Unit {
    override fun invoke(
        code: String,
        modifiersDataWrapper: ModifiersDataWrapper?,
        relatedGoodsDataWrapper: RelatedGoodsDataWrapper?
    ) {
        // Set before toNomenclatureData runs so that call sees the scanned code; the change stays
        // on the entity object shared with the caller.
        nomenclature.code = code
        with(viewModel) {
            val data = calretecRepository
                .toNomenclatureData(
                    nomenclature = nomenclature,
                    quantity = BigDecimal.ONE,
                    defaultFlags = false
                )
            // Besides data and receiptType, the directions carry the receipt id, the data matrix
            // of the built data and the JSON of modifiers and related goods, which is null when a
            // wrapper is null. Both flags are set to true.
            val navDirections =
                ReceiptMultiScanBarcodeFragmentDirections.actionReceiptMultiScanBarcodeFragmentToWeightFragment(
                    data,
                    receiptType
                )
                    .setReceiptId(receipt.id)
                    .setNavReceipts(true)
                    .setDataMatrix(data.dataMatrix)
                    .setModifiersData(
                        modifiersDataWrapper?.toJson()
                    )
                    .setRelateGoodsData(
                        relatedGoodsDataWrapper?.toJson()
                    )
                    .setOpenedFromMultiScan(true)

            navController.navigate(navDirections)
        }
    }
}
