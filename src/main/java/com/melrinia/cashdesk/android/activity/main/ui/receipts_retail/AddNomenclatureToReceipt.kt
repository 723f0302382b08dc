/*
 * Adds nomenclature data to the current receipt through calretecRepository. Info and error texts
 * are posted as Events, and the fourth and fifth callbacks start beepPlayer or notFoundPlayer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData

suspend fun ReceiptsRetailViewModel.addNomenclatureToReceiptTask(data: NomenclatureData){
    run {
        calretecRepository.loadWithCallbacks(
            data.nomenclatureId, data.dataMatrix, data.quantity, data.price, null, currentReceipt, {
            }, {
                infoMessage.postValue(Event(it))
            }, {
                errorMessage.postValue(Event(it))
            },
            {
                beepPlayer.start()
            }, {
                notFoundPlayer.start()
            }
        )
        // Posted after loadWithCallbacks returns. currentReceipt must be non-null here or the !!
        // throws.
        receiptMessages.postValue(
            EventReceipt(
                currentReceipt!!,
                ReceiptEventActionType.UPDATED,
                null
            )
        )
    }
}
