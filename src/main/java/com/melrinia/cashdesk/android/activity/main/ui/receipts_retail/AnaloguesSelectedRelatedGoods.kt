/*
 * Posts related-goods data from an analogue selection, paired with its nomenclature, to
 * relatedGoodsLiveData as one Event, so observers get both values together.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class AnaloguesSelectedRelatedGoods(private val viewModel: ReceiptsRetailViewModel): Function2<CalretecRepository.RelatedGoodsDataWrapper, NomenclatureData, Unit> {

    override fun invoke(
        relatedGoodsData: CalretecRepository.RelatedGoodsDataWrapper,
        nomenclatureData: NomenclatureData
    ) {
        // This is the same LiveData and payload shape that NomenclatureSelectedRelatedGoods posts
        // to.
        viewModel.relatedGoodsLiveData.postValue(Event(Pair(relatedGoodsData, nomenclatureData)))
    }

}
