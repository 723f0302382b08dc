/*
 * Holds one modifier row: the composite good, its nomenclature, an optional contractor and stock
 * record, stock-display flags, remaining-quantity text and receipt type, all fixed at
 * construction, plus an observable quantity label that bound views follow.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * Equality and copy use only constructor properties, so rows differing only in quantityLabel
 * compare equal.
 */
data class ModifierItemModel(
    val compositeGood: CompositeGoodEntity,
    val nomenclature: NomenclatureEntity,
    val contractorEntity: ContractorEntity?,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String,
    val receiptType: ReceiptType,

): BaseObservable(),
    ItemViewModel{
    override val layoutId: Int = R.layout.item_layout_modifier
    override val label: Int = 0

    /**
     * Empty means no quantity is shown.
     */
    @Bindable
    var quantityLabel: String = ""
        set(value) {
            field = value
            // generated data binding id of this property
            notifyPropertyChanged(127)
        }
}
