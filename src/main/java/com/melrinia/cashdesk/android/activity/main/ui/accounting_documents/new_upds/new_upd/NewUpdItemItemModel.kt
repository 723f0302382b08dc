/*
 * Row model for one product line of a UPD. It picks one of three layouts and labels from the
 * selection and change state, and fills the bound name and quantity text. Edited quantities are
 * reported back through onChanged. The quantity shown is changedQuantity when it is set, otherwise
 * the product's own quantity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd

import android.view.View
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

data class NewUpdItemItemModel(
    val product: EdiUniversalTransferDocumentContentProduct,
    val isSelected: Boolean,
    val isChanged: Boolean,
    val changedQuantity: BigDecimal?,
    val onChanged: (BigDecimal) -> Unit
) : ItemViewModel {

    /**
     * isChanged only counts when isSelected is true; an unselected item with isChanged set still
     * gets the unselected layout.
     */
    override val layoutId: Int = if (isSelected && isChanged) {
        R.layout.item_layout_new_upd_item_changed
    } else if (isSelected) {
        R.layout.item_layout_new_upd_item_selected
    } else {
        R.layout.item_layout_new_upd_item_unselected
    }
    /**
     * Follows the same cases as layoutId: 2 for changed, 1 for selected only, 0 for unselected.
     */
    override val label = if (isSelected && isChanged) {
        2
    } else if (isSelected) {
        1
    } else {
        0
    }

    /**
     * init fills this from the constructor values, so a copy made with a new changedQuantity shows
     * the new text.
     */
    val viewData = NewUpdItemItemViewData()

    init {
        // 282 and 403 are the data-binding property ids of the view data fields
        viewData.name = product.name
        viewData.notifyPropertyChanged(BR.name)
        viewData.quantityText = if (changedQuantity != null) {
            PriceFormat.formatQuantity(changedQuantity)
        } else {
            PriceFormat.formatQuantity(product.quantity)
        }
        viewData.notifyPropertyChanged(403)
    }

    /**
     * The view must be a TextInputLayout, or the cast throws. The field text is copied into
     * viewData and the binding is refreshed before the parsed quantity goes to onChanged; this
     * model's own changedQuantity stays unchanged.
     */
    fun onQuantityEdited(view: View) {
        val editText = (view as TextInputLayout).editText
        viewData.quantityText = editText?.text.toString()
        viewData.notifyPropertyChanged(403)
        val quantity = MathUtils.parseQuantity(viewData.quantityText)
        onChanged(quantity)
    }

    fun isDecimalUnit(): Boolean {
        // unit codes whose quantities may be fractional
        return product.unitOfMeasure?.let {
            when (it.unitCode) {
                166L -> {
                    true
                }
                163L -> {
                    true
                }
                else -> {
                    false
                }
            }
        } ?: false
    }

}
