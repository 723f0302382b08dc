/*
 * Models one composite good as a list row: the analogues it is given are turned into
 * AnalogueItemModel rows and published as a LiveData list, which the row's layout can observe,
 * while the click callback is stored unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class CompositeGoodItemModel(
    val compositeGoodContainer: CompositeGoodContainer,
    val availableAnalogs: List<AnalogueDataWrapper>,
    val onAnalogueClick: (List<AnalogueItemModel>, AnalogueItemModel) -> Unit
) : ItemViewModel {

    /**
     * Carries what one analogue row needs; init copies each field one-to-one into an
     * AnalogueItemModel, so a field added here must also be passed on there.
     */
    data class AnalogueDataWrapper(
        val compositeGoodContainer: CompositeGoodContainer,
        val nomenclature: NomenclatureEntity,
        val contractorEntity: ContractorEntity?,
        val good: GoodEntity?,
        val notAllowedNegativeStock: Boolean,
        val displayRemainGoods: Boolean,
        val remainQuantity: String
    )

    override val layoutId: Int = R.layout.item_layout_composite_good

    override val label: Int = 0

    val analogueItemsLiveData: MutableLiveData<List<AnalogueItemModel>> =
        MutableLiveData(listOf())
    /**
     * The same object as analogueItemsLiveData under a second name, so a value posted to either is
     * seen through both.
     */
    val analogueItems: MutableLiveData<List<AnalogueItemModel>> = analogueItemsLiveData

    init {
        // postValue applies the list later on the main thread, so right after construction both
        // properties may still hold the empty list; the order of availableAnalogs is kept.
        analogueItemsLiveData.postValue(
            availableAnalogs.map {
                AnalogueItemModel(
                    compositeGoodContainer = it.compositeGoodContainer,
                    nomenclature = it.nomenclature,
                    contractorEntity = it.contractorEntity,
                    good = it.good,
                    notAllowedNegativeStock = it.notAllowedNegativeStock,
                    displayRemainGoods = it.displayRemainGoods,
                    remainQuantity = it.remainQuantity
                )
            }
        )
    }
}
