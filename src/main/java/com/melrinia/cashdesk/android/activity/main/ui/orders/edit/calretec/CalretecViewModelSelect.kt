/*
 * Handles a tap on a nomenclature row in CalretecViewModel. Inside one coroutine it first rebuilds
 * and discounts the receipt when loyalty info is present, then hands the item, receipt type,
 * container and a computed quantity to calretecRepository.onNomenclatureSelected. The repository
 * reports outcomes only through the lambdas passed in. These turn them into navigation via the
 * tapped view's NavController with JSON-serialized arguments, LiveData events on errorMessage and
 * objectEvent, sounds, or further view-model calls. All of them read the shared receiptContainer
 * and receiptType at the moment they run.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.LoyaltyRetailUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * passportChecked is forwarded unchanged to the repository, so a caller can repeat the selection
 * after a passport check by passing true.
 */
fun CalretecViewModel.onNomenclatureSelected(itemViewModel: NomenclatureItemViewModel, view: View, passportChecked: Boolean = false) {
    // The steps run in order in one viewModelScope coroutine, so the loyalty merge and
    // applyDiscount are called before the repository sees the container.
    viewModelScope.launch {
        if (receiptContainer?.loyaltyInfo != null) {
            // Receipt has loyalty info: merge its items and pass it to the receipts repository
            receiptContainer!!.receipt.items = LoyaltyRetailUtils.mergeReceiptItems(receiptContainer!!)
            // The items are replaced first, so applyDiscount works on the merged list rather than
            // the old one.
            receiptsRepository.applyDiscount(null, receiptContainer!!, null)
        }

        // Every callback below captures this item, so navigation arguments always describe the
        // tapped row, not whatever the repository later holds.
        val item = itemViewModel.entity

        // The container is asserted non-null here even when there is no loyalty info, so
        // receiptContainer must be set before a selection. For example, a non-weighted item priced
        // 12.50 is sent with quantity 1.
        calretecRepository.onNomenclatureSelected(
            nomenclature = item,
            type = receiptType,
            container = receiptContainer!!,
            quantity = if (!item.weighted) {
                // The price is compared with compareTo, so its scale is ignored and a price of
                // 0.00 counts as zero. Weighted items and items with a null or 0 price get a
                // null quantity.
                if (item.sellingPrice?.let { it.compareTo(BigDecimal.ZERO) != 0 } == true) BigDecimal.ONE
                else null
            } else null,
            scannedCode = item.code,
            notifyObjectsAdded = {
                notifyCurrentOrderObjectsAdded()
            },
            notifyError = { errorMessage.postValue(Event(it)) },
            navigateToAnalogues = {
                view.findNavController().navigate(
                    CalretecFragmentDirections.actionCalretecFragmentToAnalogueFragment(
                        it.toJson()!!
                    )
                )
            },
            navigateToFeatures = {
                view.findNavController().navigate(
                    CalretecFragmentDirections.actionCalretecFragmentToFeaturesFragment(
                        it.toJson()!!
                    )
                )
            },
            navigateToDataMatrix = {
                view.findNavController().navigate(
                    CalretecFragmentDirections.actionCalretecFragmentToDataMatrixFragment(
                        NomenclatureData(
                            item.id,
                            item.name,
                            item.picture,
                            item.sellingPrice,
                            item.purchasePrice,
                            BigDecimal.ONE
                        ).toJson()!!, receiptType.toString()
                    )
                )
            },
            navigateToAlcoholMark = {
                view.findNavController().navigate(
                    CalretecFragmentDirections.actionCalretecFragmentToAlcoholMarkFragment(
                        NomenclatureData(
                            item.id, item.name, item.picture, item.sellingPrice, item.purchasePrice,
                            BigDecimal.ONE
                        ).toJson()!!, receiptType.toString()
                    )
                )
            },
            navigateToCheckPassport = {
                view.findNavController()
                    .navigate(CalretecFragmentDirections.actionCalretecFragmentToCheckPassportDialog())
            },
            showRoseToast = {
                objectEvent.postValue(Event(Any()))
            },
            navigateToInterdictionOfAlcComDialog = {
                view.findNavController()
                    .navigate(CalretecFragmentDirections.actionCalretecFragmentToInterdictionOfAlcComDialog())
            },
            showCheckPassportDialog = {
                showCheckPassportDialog(it, item)
            },
            navigateToQuantifyMarks = {
                showQuantifyMarksFragment(it, item, receiptType.toString())
            },
            initializeTobaccoPresetList = {
                setAdjustmentTobaccoValues()
            },
            initializeAlcoholSpirtWarehouse = {
                initializeAlcoholSpiritWarehouseList()
            },
            addUit = { uit, quantity ->
                viewModelScope.launch {
                    // processDataMatrix runs in its own launched coroutine, so addUit returns to
                    // the repository without waiting for it; each call gets the same item with the
                    // uit and quantity given.
                    processDataMatrix(item, uit, quantity)
                }
            },
            playSuccessSound = {
                beepPlayer.start()
            },
            playFailSound = {
                notFoundPlayer.start()
            },
            passportChecked = passportChecked
        )
    }
}
