/*
 * Wraps one inventory line and its document as a list item, copying the name, formatted quantity,
 * barcode and sent flag into bindable view data. addQuantity parses the displayed quantity, adds a
 * delta, clamps the result at zero and writes it back. It returns the new value to the caller.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.item_model

import androidx.annotation.LayoutRes
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.models.ItemViewModel
import java.math.BigDecimal

class InventoryItemItemModel(
        val inventoryItemEntity: InventoryItemEntity,
        val inventoryDocumentEntity: InventoryDocumentEntity,
        val onPlus: (BigDecimal) -> Unit,
        val onMinus: (BigDecimal) -> Unit,
        val onChanged: (BigDecimal) -> Unit
) : ItemViewModel {

    @get:LayoutRes
    override val layoutId: Int = R.layout.item_layout_inventory_item
    /**
     * A label of 0 is passed to ItemViewModel.
     */
    override val label: Int = 0

    val viewData = InventoryItemItemViewData()

    init {
        viewData.name = inventoryItemEntity.name
        viewData.notifyPropertyChanged(BR.name)
        viewData.quantity = PriceFormat.formatQuantity(
                inventoryItemEntity.quantity
        )
        viewData.notifyPropertyChanged(BR.quantity)
        viewData.barcode = inventoryItemEntity.barcode
        viewData.notifyPropertyChanged(BR.barcode)
        viewData.isSent = inventoryDocumentEntity.isSent
        viewData.notifyPropertyChanged(BR.sent)
    }

    fun addQuantity(quantity: BigDecimal): BigDecimal {
        var newQuantity = BigDecimal.ZERO
                .setScale(3, BigDecimal.ROUND_HALF_UP)

        // The !! throws if quantity is null. Empty text leaves the starting value of zero at scale
        // 3.
        viewData.quantity!!.let {
            if (it.isNotEmpty()) {
                newQuantity = MathUtils.parseQuantity(it)
            }
        }

        // MathUtils.sum is called with 0 as its first argument, the parsed current value and the
        // delta.
        newQuantity = MathUtils.sum(0, newQuantity, quantity)


        // A result of zero or below is shown as "0" and returned as ZERO. For example, a sum of -1
        // after pressing minus on a small quantity ends at 0, never negative.
        if (newQuantity > BigDecimal.ZERO) {
            viewData.quantity = PriceFormat.formatQuantity(newQuantity)
            viewData.notifyPropertyChanged(BR.quantity)
        } else {
            newQuantity = BigDecimal.ZERO
            viewData.quantity = "0"
            viewData.notifyPropertyChanged(BR.quantity)
        }

        return newQuantity
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InventoryItemItemModel) {
            return false
        }
        if (inventoryItemEntity != other.inventoryItemEntity) {
            return false
        }
        if (inventoryDocumentEntity != other.inventoryDocumentEntity) {
            return false
        }
        // The callbacks are compared with the lambdas' own equals. Two models for the same
        // entities but with separately created callbacks can therefore compare unequal.
        if (onPlus != other.onPlus) {
            return false
        }
        if (onMinus != other.onMinus) {
            return false
        }
        if (onChanged != other.onChanged) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = inventoryItemEntity.hashCode()
        result = 31 * result + inventoryDocumentEntity.hashCode()
        result = 31 * result + onPlus.hashCode()
        result = 31 * result + onMinus.hashCode()
        result = 31 * result + onChanged.hashCode()
        return result
    }

    override fun toString(): String {
        return "InventoryItemItemModel(inventoryItemEntity=$inventoryItemEntity, inventoryDocumentEntity=$inventoryDocumentEntity, onPlus=$onPlus, onMinus=$onMinus, onChanged=$onChanged)"
    }

}
