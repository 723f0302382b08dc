/*
 * Holds one row of the related-goods list: a composite good with its loaded nomenclature, an
 * optional contractor, an optional stock good, the permission and display flags and a preformatted
 * remaining quantity, shown through the item_layout_related_good layout. The chosen quantity is
 * kept in the observable quantityText, which RelatedGoodsViewModel.bindRemainQuantity sets and
 * announces. Equality and hashing use only the constructor values, so two rows that differ only in
 * quantityText count as equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

class RelatedGoodItemModel(
    val compositeGood: CompositeGoodEntity,
    val nomenclature: NomenclatureEntity,
    val contractor: ContractorEntity?,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String,
    val receiptType: ReceiptType
    ) : BaseObservable(), ItemViewModel {
    override val label: Int = 0
    override val layoutId: Int = R.layout.item_layout_related_good

    /**
     * Text shown after the row for the chosen quantity, such as " x 2". It is empty when no
     * quantity is chosen, and it is left out of equals and hashCode.
     */
    @Bindable
    var quantityText = ""
    
    /**
     * Combines the same eight values that equals compares, using the usual multiplier of 31 and 0
     * for a null contractor or good, so equal models give equal hashes.
     */
    override fun hashCode(): Int {
        var result = compositeGood.hashCode()
        result = 31 * result + (nomenclature.hashCode())
        result = 31 * result + (contractor?.hashCode() ?: 0)
        result = 31 * result + (good?.hashCode() ?: 0)
        result = 31 * result + (if (notAllowedNegativeStock) 1 else 0)
        result = 31 * result + (if (displayRemainGoods) 1 else 0)
        result = 31 * result + (remainQuantity.hashCode())
        result = 31 * result + (receiptType.hashCode())
        return result
    }

    /**
     * Checks identity first, then compares each constructor value in turn. The nullable contractor
     * and good use Kotlin's null-safe !=, so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedGoodItemModel) return false

        if (compositeGood != other.compositeGood) return false
        if (nomenclature != other.nomenclature) return false
        if (contractor != other.contractor) return false
        if (good != other.good) return false
        if (notAllowedNegativeStock != other.notAllowedNegativeStock) return false
        if (displayRemainGoods != other.displayRemainGoods) return false
        if (remainQuantity != other.remainQuantity) return false
        if (receiptType != other.receiptType) return false

        return true
    }

    override fun toString(): String =
        "RelatedGoodItemModel(compositeGood=$compositeGood, nomenclature=$nomenclature, contractorEntity=$contractor, good=$good, notAllowedNegativeStock=$notAllowedNegativeStock, displayRemainGoods=$displayRemainGoods, remainQuantity=$remainQuantity, receiptType=$receiptType)"
}
