/*
 * Holds the data for one row in an analogue goods list: a composite good, its nomenclature, an
 * optional contractor and good, two stock-display flags and an already formatted remaining
 * quantity, plus the layout resource used to render the row.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class AnalogueItemModel(
    val compositeGoodContainer: CompositeGoodContainer,
    val nomenclature: NomenclatureEntity,
    val contractorEntity: ContractorEntity?,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String,
) : BaseObservable(), ItemViewModel {

    override val layoutId = R.layout.item_layout_analogue

    override val label = 0
    /**
     * Declared in the body, not the constructor, so it is left out of the data class's equals,
     * hashCode and copy; setting it sends no change notification from this class.
     */
    var selected = false
}
