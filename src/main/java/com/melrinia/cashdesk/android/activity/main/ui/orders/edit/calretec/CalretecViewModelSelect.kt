package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.LoyaltyRetailUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Runs in viewModelScope, so the work is cancelled when the view model is cleared.
 * receiptContainer must be non-null by the time the selection is passed on, or the `!!` throws.
 */
fun CalretecViewModel.onNomenclatureSelected(itemViewModel: NomenclatureItemViewModel, view: View) {
    viewModelScope.launch {
        if (receiptContainer?.loyaltyInfo != null) {
            // Receipt has loyalty info: merge its items and pass it to the receipts repository
            receiptContainer!!.receipt.items = LoyaltyRetailUtils.mergeReceiptItems(receiptContainer!!)
            // Merging and reapplying the discount come before the selected item is added, so the
            // repository sees the merged item list.
            receiptsRepository.applyDiscount(null, receiptContainer!!, null)
        }

        val item = itemViewModel.item

        // A marked good needs its mark code first: the data matrix screen takes it and adds it.
        if (item.markType != null && item.markType != com.melrinia.cashdesk.android.core.enums.MarkType.UNKNOWN) {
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
            return@launch
        }
        // A weighed good: the weight screen takes its weight and puts it on the receipt.
        if (item.weighted) {
            NomenclatureSelectedNavigationCallback(view, itemViewModel, this@onNomenclatureSelected)(null, null, null)
            return@launch
        }
        // A good with features (the parent of its variants): the features screen picks the variant.
        if (item.container) {
            view.findNavController().navigate(
                CalretecFragmentDirections.actionCalretecFragmentToFeaturesFragment(
                    FeaturesViewModel.FeaturesDataWrapper(item.id, item.name, receiptType).toJson()!!
                )
            )
            return@launch
        }
        calretecRepository.loadWithCallbacks(
            nomenclatureId = item.id,
            dataMatrix = null,
            // BigDecimal `!=` compares scale too, so a price of 0.00 is not equal to ZERO and
            // still gets quantity 1. Weighted items and items with a null or 0 price get a
            // null quantity (one is added).
            quantity = if (!item.weighted) {
                if (item.sellingPrice != null && item.sellingPrice != BigDecimal.ZERO) BigDecimal.ONE
                else null
            } else null,
            price = null,
            modifiers = null,
            receiptContainer = receiptContainer!!,
            close = NomenclatureSelectedHistoryCallback,
            infoMessage = { infoMessage.postValue(Event(it)) },
            error = { errorMessage.postValue(Event(it)) },
            finish = { beepPlayer.start() },
            notFoundCallback = { notFoundPlayer.start() }
        )
    }
}
