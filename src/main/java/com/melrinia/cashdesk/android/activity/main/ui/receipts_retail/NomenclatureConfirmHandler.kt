/*
 * Handles confirmation of a nomenclature item with a barcode and price. In the view model's
 * coroutine scope, it asks the repository to load the item into the current receipt, wiring up
 * message and sound callbacks. It then announces the receipt as updated.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal
import kotlinx.coroutines.launch

internal class NomenclatureConfirmHandler(
    private val model: ReceiptsRetailViewModel,
    private val entity: NomenclatureEntity
) : (String, BigDecimal) -> Unit {

    override fun invoke(barcode: String, goodsInfoPrice: BigDecimal) {
        model.viewModelScope.launch {
            val currentReceipt = model.currentReceipt

            model.calretecRepository.loadWithCallbacks(
                entity.id, barcode, goodsInfoPrice, null, null,
                currentReceipt, { }, InfoMessageHandler(model),
                { model.errorMessage.postValue(Event(it)) }, { model.beepPlayer.start() },
                { model.notFoundPlayer.start() }
            )

            // Reads currentReceipt again instead of the earlier local copy, and requires it to be
            // non-null at this point.
            model.receiptMessages.postValue(EventReceipt(model.currentReceipt!!, ReceiptEventActionType.UPDATED, null))
        }
    }
}
