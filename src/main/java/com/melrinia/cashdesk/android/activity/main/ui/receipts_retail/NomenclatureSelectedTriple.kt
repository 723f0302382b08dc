/*
 * Stores the repository's code on the held NomenclatureEntity, builds nomenclature data from it at
 * quantity one, and posts that data with the modifier and related-goods data as one Triple Event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import java.math.BigDecimal

class NomenclatureSelectedTriple(
    private val viewModel: ReceiptsRetailViewModel,
    private val nomenclatureEntity: NomenclatureEntity): Function3<String?, CalretecRepository.ModifiersDataWrapper?, CalretecRepository.RelatedGoodsDataWrapper?, Unit> {

    override fun invoke(
        nomenclatureCode: String?,
        modifiersData: CalretecRepository.ModifiersDataWrapper?,
        relatedGoodsData: CalretecRepository.RelatedGoodsDataWrapper?
    ) {
        // This mutates the entity given to the constructor, and a null code overwrites any earlier
        // one. The code is set first so that createNomenclatureData sees it.
        nomenclatureEntity.code = nomenclatureCode
        viewModel.nomenclatureWithModifiersLiveData.postValue(Event(Triple(viewModel.createNomenclatureData(nomenclatureEntity,
            BigDecimal.ONE), modifiersData, relatedGoodsData)))
    }

}
