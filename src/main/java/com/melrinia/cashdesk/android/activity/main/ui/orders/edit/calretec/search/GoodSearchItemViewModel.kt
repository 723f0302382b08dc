/*
 * Row model for one goods search result, used through Android data binding. The constructor values
 * are fixed. quantityText is the only mutable, observable output, and setNomenclatureData pushes
 * changes to it after construction. Equality and hashing use only the constructor values, so two
 * rows with different nomenclatureData or quantityText still compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat

class GoodSearchItemViewModel(
    val item: NomenclatureEntity,
    val loadImageFromServer: Boolean,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String
) : BaseObservable(), ItemViewModel {

    /**
     * Stays null until setNomenclatureData is called.
     */
    private var nomenclatureData: NomenclatureData? = null

    @get:Bindable
    var quantityText: String = ""
        private set

    /**
     * Fixed to GONE; nothing reassigns it.
     */
    val itemVisibility: Int = View.GONE

    /**
     * Initializers run in order, and nomenclatureData is still null here, so quantityText always
     * starts as an empty string.
     */
    init {
        quantityText = nomenclatureData?.quantity?.let {
            "x ${NumberFormat.formatQuantity(it)}"
        } ?: ""
    }

    /**
     * Stores the data and updates the text only when quantity is present and
     * onItemLongSelectedAction is false. The !! throws if that flag is null while quantity is set.
     * A null argument or null quantity leaves the previous text unchanged rather than clearing it.
     */
    fun setNomenclatureData(nomenclatureData: NomenclatureData?) {
        this.nomenclatureData = nomenclatureData
        nomenclatureData?.let {
            if (it.quantity != null && !it.onItemLongSelectedAction!!) {
                quantityText = "x ${NumberFormat.formatQuantity(it.quantity)}"
                // The private setter does not notify by itself, so this call makes bound views
                // re-read the new text.
                notifyPropertyChanged(406)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.item_layout_good_item

    override val label: Int
        get() = 0

    /**
     * Compares all six constructor values and nothing else.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodSearchItemViewModel) return false

        if (item != other.item) return false
        if (loadImageFromServer != other.loadImageFromServer) return false
        if (good != other.good) return false
        if (notAllowedNegativeStock != other.notAllowedNegativeStock) return false
        if (displayRemainGoods != other.displayRemainGoods) return false
        if (remainQuantity != other.remainQuantity) return false

        return true
    }

    /**
     * Combines the same six values with the usual 31 multiplier, so the result matches equals.
     * Booleans count as 1 or 0, and a null good counts as 0.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (if (loadImageFromServer) 1 else 0)
        result = 31 * result + (good?.hashCode() ?: 0)
        result = 31 * result + (if (notAllowedNegativeStock) 1 else 0)
        result = 31 * result + (if (displayRemainGoods) 1 else 0)
        result = 31 * result + remainQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoodSearchItemViewModel(item=$item, loadImageFromServer=$loadImageFromServer, good=$good, notAllowedNegativeStock=$notAllowedNegativeStock, displayRemainGoods=$displayRemainGoods, remainQuantity=$remainQuantity)"
    }

    companion object TYPES
}
