/*
 * Shows one displacement item as a list row together with its document and three quantity
 * callbacks. The constructor copies the item's name, formatted quantity and purchase price (zero
 * when there is none) and the document's sent flag into a bindable view data object. addQuantity
 * then edits the shown quantity in place.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.item_model

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.models.ItemViewModel
import java.math.BigDecimal

data class DisplacementItemItemModel(val displacementItemEntity: DisplacementItemEntity,
                                     val displacementDocumentEntity: DisplacementDocumentEntity,
                                     val onPlus: (quantity: BigDecimal) -> Unit,
                                     val onMinus: (quantity: BigDecimal) -> Unit,
                                     val onChanged: (quantity: BigDecimal) -> Unit)
    : ItemViewModel {

    override val layoutId: Int = R.layout.item_layout_displacement_item
    override val label: Int = 0

    val viewData = DisplacementItemItemViewData()

    init {
        viewData.name = displacementItemEntity.name
        viewData.quantity = PriceFormat.formatQuantity(displacementItemEntity.quantity)
        viewData.price = PriceFormat.format(displacementItemEntity.purchasePrice ?: BigDecimal.ZERO)
        viewData.sent = displacementDocumentEntity.isSent
    }

    /**
     * Reads the shown quantity, treating an empty string as zero at scale 3, and adds the given
     * amount with MathUtils.sum. A positive result is shown and returned. Anything else, for
     * example a combined value of -3, shows "0" and returns zero.
     */
    fun addQuantity(quantity: BigDecimal): BigDecimal {
        val oldQuantity = viewData.quantity
        var quantityValue = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP)
        // The quantity must not be null here; init sets it before any call.
        if (oldQuantity!!.isNotEmpty()){
            quantityValue = MathUtils.parseQuantity(oldQuantity)
        }
        val newQuantity = MathUtils.sum(0, quantityValue, quantity)

        if (newQuantity > BigDecimal.ZERO) {
            viewData.quantity = PriceFormat.formatQuantity(newQuantity)
        } else {
            viewData.quantity = "0"
            return BigDecimal.ZERO
        }

        return newQuantity
    }
}
