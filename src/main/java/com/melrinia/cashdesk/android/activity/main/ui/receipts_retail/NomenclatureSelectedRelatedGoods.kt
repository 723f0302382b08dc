/*
 * Posts related-goods data with its nomenclature to relatedGoodsLiveData as a Pair inside an
 * Event, the same LiveData and shape that AnaloguesSelectedRelatedGoods uses.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedRelatedGoods(private val viewModel: ReceiptsRetailViewModel): Function2<CalretecRepository.RelatedGoodsDataWrapper, NomenclatureData, Unit> {

    override fun invoke(
        relateGoodsData: CalretecRepository.RelatedGoodsDataWrapper,
        nomenclatureData: NomenclatureData
    ) {
        // In the Pair, first is the goods data and second is the nomenclature.
        viewModel.relatedGoodsLiveData.postValue(Event(Pair(relateGoodsData, nomenclatureData)))
    }

}
