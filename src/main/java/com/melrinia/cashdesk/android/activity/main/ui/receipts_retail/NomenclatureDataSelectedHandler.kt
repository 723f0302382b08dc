/*
 * Posts the captured nomenclature entity to nomenclatureDataLiveData as a NomenclatureData Event
 * when invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.Event

internal class NomenclatureDataSelectedHandler(
    private val model: ReceiptsRetailViewModel,
    private val entity: NomenclatureEntity
) : () -> Unit {

    override fun invoke() {
        // Copies id, name, picture, selling price and purchase price from the entity given at
        // construction, and leaves the last field null.
        model.nomenclatureDataLiveData.postValue(Event(
            NomenclatureData(entity.id, entity.name, entity.picture, entity.sellingPrice, entity.purchasePrice, null)
        ))
    }
}
