/*
 * Describes one row of a nomenclature list for the order editor. The init block picks the layout
 * and view type from the entity: id -1 gives the exit-item layout and type 2, a grouped entity the
 * group layout and type 1, any other the plain item layout and type 0. label returns that type.
 * Setting quantityData refreshes the bound quantity text, and getFolderIcon picks a folder
 * drawable from the build kind and receipt type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.PlainUtils

data class NomenclatureItemViewModel(
    val item: NomenclatureEntity,
    val loadImageFromServer: Boolean,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String,
    val receiptType: ReceiptType?
) : BaseObservable(), ItemViewModel {

    @get:Bindable
    var visibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(456)
        }
    @LayoutRes
    override val layoutId: Int
    /**
     * Assigned in init together with layoutId; always 0, 1 or 2.
     */
    val viewType: Int

    /** The row's nomenclature (the same object as item). */
    val entity: NomenclatureEntity
        get() = item

    @Bindable
    var quantityText: String

    @get:Bindable
    var selectedPosition: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(328)
        }

    /**
     * Writing here is the way the quantity text changes after construction.
     */
    var quantityData: NomenclatureData? = null
        set(data) {
            field = data
            // Text changes only when the data has a quantity and onItemLongSelectedAction is
            // false; null data, no quantity or a true flag keep the old text and send no
            // notification. The !! throws if a quantity is present but the flag is null.
            val hasQuantity = data?.quantity != null && !data.onItemLongSelectedAction!!
            if (hasQuantity) {
                // E.g. quantity 2 gives "x " followed by formatQuantity(2).
                quantityText = "x ${NumberFormat.formatQuantity(data!!.quantity!!)}"
                notifyPropertyChanged(406)
            }
        }

    @DrawableRes
    fun getFolderIcon(isFocused: Boolean): Int {
        // Branded builds and a null receipt type always get red icons.
        return if (PlainUtils.isBrandedBuild || receiptType == null) {
            val closedIcon = R.drawable.ic_folder_closed_red
            val focusedIcon = R.drawable.ic_folder_focused_red
            if (isFocused) focusedIcon else closedIcon
        } else {
            // Not branded: SALE_RETURN maps to orange, PURCHASE to blue, PURCHASE_RETURN to green
            // and any other type to red, with closed and focused variants kept in step.
            val closedIcon =
                when (receiptType) {
                    ReceiptType.SALE_RETURN -> R.drawable.ic_folder_closed_orange
                    ReceiptType.PURCHASE -> R.drawable.ic_folder_closed_blue
                    ReceiptType.PURCHASE_RETURN -> R.drawable.ic_folder_closed_green
                    else -> R.drawable.ic_folder_closed_red
                }
            val focusedIcon =
                when (receiptType) {
                    ReceiptType.SALE_RETURN -> R.drawable.ic_folder_focused_orange
                    ReceiptType.PURCHASE -> R.drawable.ic_folder_focused_blue
                    ReceiptType.PURCHASE_RETURN -> R.drawable.ic_folder_focused_green
                    else -> R.drawable.ic_folder_focused_red
                }
            if (isFocused) focusedIcon else closedIcon
        }
    }

    init {
        // Id -1 is checked before grouped, so a grouped entity with id -1 still gets the exit
        // layout and type 2.
        val switch = item.id == -1L
        layoutId = if (switch) R.layout.item_layout_nomenclature_exit_item
        else if (item.grouped) R.layout.item_layout_nomenclature_group_item
        else R.layout.item_layout_nomenclature_item
        viewType = if (switch) 2 else if (item.grouped) 1 else 0

        quantityText = if (quantityData?.quantity == null) ""
        else "x ${NumberFormat.formatQuantity(quantityData!!.quantity!!)}"
    }

    /**
     * Returns viewType, so label matches the 0/1/2 layout choice.
     */
    override val label: Int
        get() = viewType

    companion object TYPES
}
