/*
 * Pairs related-goods data with the nomenclature data it belongs to and posts that pair, wrapped
 * in an Event, to the view model's relatedGoodsEvents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository

class NomenclatureSelectedRelatedGoodsCallback(
    private val viewModel: CalretecViewModel
) : (CalretecRepository.RelatedGoodsDataWrapper, NomenclatureData) -> Unit {

    override fun invoke(
        relatedData: CalretecRepository.RelatedGoodsDataWrapper,
        data: NomenclatureData
    ) {
        // The pair keeps relatedData first and data second.
        viewModel.relatedGoodsEvents.postValue(Event(relatedData to data))
    }
}
