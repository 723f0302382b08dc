/*
 * Used as a two-argument function, it posts the related-goods wrapper and its nomenclature data as
 * a single Pair inside an Event to relatedGoodsEvents, so observers get both values together.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository.RelatedGoodsDataWrapper

class OnAnaloguesSelectedRelatedGoods(private val viewModel: CalretecViewModel) : (RelatedGoodsDataWrapper, NomenclatureData) -> Unit {
    override fun invoke(relatedGoodsDataWrapper: RelatedGoodsDataWrapper, nomenclatureData: NomenclatureData) {
        viewModel.relatedGoodsEvents.postValue(Event(relatedGoodsDataWrapper to nomenclatureData))
    }

}
