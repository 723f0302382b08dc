/*
 * Represents one goods line as a list row that takes caller-supplied quantity callbacks. At
 * construction it formats the item's name, its selling price and quantity, plus the document's
 * sent flag, into bindable view data, notifying after each. addQuantity treats the displayed
 * quantity string as the running value. It adds a delta, replaces a total of zero or less with
 * zero, and returns that total.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.item_model

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.ItemViewModel
import java.math.BigDecimal
import java.math.RoundingMode

data class SupplyBoxItemModel (val documentItem: DocumentItem,
                               val documentEntity: DocumentEntity,
                               val onPlus: (quantity: BigDecimal) -> Unit,
                               val onMinus: (quantity: BigDecimal) -> Unit,
                               val onChanged: (quantity: BigDecimal) -> Unit
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_supply_box_item
    override val label: Int = 0

    /**
     * Each assignment into this object is followed by an explicit notifyPropertyChanged, because
     * its setters do not notify.
     */
    val viewData = SupplyBoxItemViewData()

    init {
        viewData.name = documentItem.name
        viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.name)

        // A missing selling price is shown as a formatted zero, not left blank.
        viewData.price = PriceFormat.format(documentItem.sellingPrice ?: BigDecimal.ZERO)
        viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.price)

        viewData.quantity = PriceFormat.formatQuantity(documentItem.quantity)
        viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.quantity)

        // The sent flag comes from the document, not the item, so every row of one document shares
        // it.
        viewData.sent = documentEntity.isSent
        viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.sent)
    }

    /**
     * The delta may be negative for a decrement. The result is read back from the displayed text,
     * not from documentItem.quantity.
     */
    fun addQuantity(quantity: BigDecimal): BigDecimal {
        val currentQuantity = viewData.quantity
        // Used when the shown quantity is an empty string, so an empty field counts as zero.
        var currentQuantityAsBigDecimal = BigDecimal.ZERO.setScale(3, RoundingMode.HALF_UP)
        // viewData.quantity must be non-null here, or the !! throws.
        if (currentQuantity?.length!! > 0) {
            currentQuantityAsBigDecimal = MathUtils.parseQuantity(currentQuantity)
        }
        var totalQuantity = MathUtils.sum(0, currentQuantityAsBigDecimal, quantity)
        // Only a strictly positive total is formatted. For example, a total of -1 goes to the else
        // branch and ends as 0.
        if (totalQuantity > BigDecimal.ZERO) {
            viewData.quantity = PriceFormat.formatQuantity(totalQuantity)
            viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.quantity)
        } else {
            totalQuantity = BigDecimal.ZERO
            // Zero is written as a bare "0", not passed through formatQuantity.
            viewData.quantity = "0"
            viewData.notifyPropertyChanged(com.melrinia.cashdesk.android.activity.BR.quantity)
        }
        // The return is clamped like the display, so callers never get a negative total.
        return totalQuantity
    }
}
