/*
 * Adds a product picked in the multiscan screen to the current receipt. It first merges the
 * receipt's items and reapplies discounts, then hands the nomenclature to
 * calretecRepository.onNomenclatureSelected. The callbacks passed there turn each request into
 * view-model messages, navigation or receipt updates. Error and success texts are posted as Event
 * values to the view model's LiveData. DataMatrix and modifier data reach their screens as JSON
 * strings through navigation directions. viewModel.currentReceipt must be non-null before the
 * call, or the !! operators throw.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan

import androidx.navigation.NavController

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.LoyaltyRetailUtils

import java.math.BigDecimal

/**
 * Must run inside a coroutine. price goes to the repository as basePrice, and quantity defaults to
 * null and is passed on unchanged. receiptContainer supplies the receipt type and the container
 * the callbacks use, while the merge and discount steps below act on viewModel.currentReceipt.
 */
internal suspend fun onNomenclatureSelected(
    viewModel: ReceiptMultiScanBarcodeViewModel,
    receiptContainer: ReceiptContainerEntity,
    nomenclature: NomenclatureEntity,
    price: BigDecimal,
    barcode: String,
    navController: NavController,
    quantity: BigDecimal? = null
) {
    // Writes the merged item list back into the receipt before discounts are applied, so the
    // discount step and the repository call see the merged items rather than the raw list.
    viewModel.currentReceipt!!.receipt.items = LoyaltyRetailUtils.mergeReceiptItems(viewModel.currentReceipt!!)

    // Runs after the merge so discounts are recalculated over the merged item list before the new
    // product is processed. Both null arguments are passed as they stand.
    viewModel.receiptsRepository.applyDiscount(null, viewModel.currentReceipt!!, null)

    // Empty callbacks mean that edit-quantity, alcohol, modifier-dismiss and cancel requests do
    // nothing in multiscan; a weighed good without its weight opens the weight screen. Closing the
    // DataMatrix dialog pops the back stack and returns to the scanner. updateUI also hides the
    // progress indicator.
    viewModel.calretecRepository.onNomenclatureSelected(
        nomenclature = nomenclature,
        type = receiptContainer.receipt.type,
        receiptContainer = receiptContainer,
        basePrice = price,
        quantity = quantity,
        errorMessage = {
            viewModel.errorMessage.postValue(Event(it))
        },
        successMessage = {
            viewModel.infoMessage.postValue(Event(it))
        },
        currentBarcode = barcode,
        dismissDataMatrixDialog = {
            navController.popBackStack()
        },
        dismissModifiersDialog = {},
        showDataMatrixDialog = {
            val nomenclatureData =
                NomenclatureData(
                    nomenclature.id,
                    nomenclature.name,
                    nomenclature.picture,
                    nomenclature.sellingPrice,
                    nomenclature.purchasePrice,
                    null
                ).toJson()!!
            val openingAction =
                ReceiptMultiScanBarcodeFragmentDirections.actionReceiptMultiScanBarcodeFragmentToDataMatrixFragment(
                    nomenclatureData,
                    receiptContainer.receipt.type.toString()
                ).setOpenedFromMultiScan(true)

            navController.navigate(openingAction)
        },
        showEditQuantityDialog = {},
        showWeightDialog = {
            NomenclatureWeightNavigation(nomenclature, viewModel, navController, receiptContainer)(barcode, null, null)
        },
        showAlcoholDialog = {},
        showModifiersDialog = {
            val modifiersData: String = it.toJson()!!
            navController.navigate(
                ReceiptMultiScanBarcodeFragmentDirections.actionReceiptMultiScanBarcodeFragmentToModifiersFragment(
                    modifiersData,
                    viewModel.receiptType
                )
            )
        },
        showRelatedGoodsDialog = {
            viewModel.showRelatedGoods(navController, it)
        },
        onCancel = {},
        showLoyaltyUserInfoDialog = { calretecList, partner ->
            viewModel.showLoyaltyUserInfo(navController, calretecList, partner)
        },
        showAddNomenclatureDialog = {
            viewModel.showAddNomenclature(navController, nomenclature, receiptContainer)
        },
        applyDiscount = {
            viewModel.applyDiscount(nomenclature, receiptContainer)
        },
        applyLoyaltyRetailDiscount = {
            viewModel.receiptsRepository.applyLoyaltyRetailDiscount(viewModel.currentReceipt!!)
        },
        updateUI = {
            viewModel.updateWithCurrentReceipt()
            viewModel.hideProgress()
        },
        openNewFiscalDocument = {
            viewModel.openNewFiscalDocument(receiptContainer)
        }
    )
}
