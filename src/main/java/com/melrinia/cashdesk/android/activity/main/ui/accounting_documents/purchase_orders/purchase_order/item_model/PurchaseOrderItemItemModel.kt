/*
 * Wraps one purchase order line for a list, formatting its name, quantity and amount into bindable
 * view data and carrying the order's sent flag. The plus, minus and change callbacks are held for
 * the item layout. addQuantity adjusts the displayed quantity by a delta and returns the new
 * value, which never goes below zero.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.item_model

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

import java.math.BigDecimal
import java.math.RoundingMode

class PurchaseOrderItemItemModel(
    val purchaseOrderItemEntity: PurchaseOrderItemEntity,
    val purchaseOrderDocumentEntity: PurchaseOrderDocumentEntity,

    val onPlus: (BigDecimal) -> Unit,
    val onMinus: (BigDecimal) -> Unit,
    val onChanged: (BigDecimal) -> Unit
) : ItemViewModel {

    override val layoutId = R.layout.item_layout_purchase_order_item

    override val label: Int = 0

    /**
     * Holds display strings; it is filled in init and afterwards changed only by addQuantity, and
     * it is left out of equals and hashCode.
     */
    val viewData = PurchaseOrderItemItemViewData()

    init {
        viewData.name = purchaseOrderItemEntity.name
        viewData.notifyPropertyChanged(BR.name)
        viewData.quantity = PriceFormat.formatQuantity(purchaseOrderItemEntity.quantity)
        viewData.notifyPropertyChanged(BR.quantity)
        viewData.amount = PriceFormat.format(purchaseOrderItemEntity.amount)
        viewData.notifyPropertyChanged(BR.amount)
        viewData.sent = purchaseOrderDocumentEntity.isSent
        viewData.notifyPropertyChanged(BR.sent)
    }

    /**
     * Parses the current text back to a number, adds delta and writes the result back. For
     * example, text "2.000" with delta -3 sums to -1, which is clamped to zero and shown as "0";
     * with delta 1 it becomes 3 and is shown through formatQuantity.
     */
    fun addQuantity(delta: BigDecimal): BigDecimal {
        var result: BigDecimal
        var previousQuantity = BigDecimal.ZERO.setScale(3, RoundingMode.HALF_UP)
        if (viewData.quantity!!.isNotEmpty()) previousQuantity =
            MathUtils.parseQuantity(viewData.quantity!!)

        result = MathUtils.sum(0, previousQuantity, delta)

        // Zero itself also takes the else branch, so a zero result is shown as "0" rather than
        // through formatQuantity.
        if (result > BigDecimal.ZERO) {
            viewData.quantity = PriceFormat.formatQuantity(result)
            viewData.notifyPropertyChanged(BR.quantity)
        } else {
            result = BigDecimal.ZERO
            viewData.quantity = "0"
            viewData.notifyPropertyChanged(BR.quantity)
        }
        return result
    }

    /**
     * Callbacks are compared with their own equals, which for ordinary lambdas is reference
     * identity, so models built from equal entities but with separately created lambdas are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PurchaseOrderItemItemModel) return false

        if (purchaseOrderItemEntity != other.purchaseOrderItemEntity) return false
        if (purchaseOrderDocumentEntity != other.purchaseOrderDocumentEntity) return false
        if (onPlus != other.onPlus) return false
        if (onMinus != other.onMinus) return false
        if (onChanged != other.onChanged) return false

        return true
    }

    override fun hashCode(): Int {
        var result = purchaseOrderItemEntity.hashCode()
        result = 31 * result + purchaseOrderDocumentEntity.hashCode()
        result = 31 * result + onPlus.hashCode()
        result = 31 * result + onMinus.hashCode()
        result = 31 * result + onChanged.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseOrderItemItemModel(purchaseOrderItemEntity=$purchaseOrderItemEntity, " +
            "purchaseOrderDocumentEntity=$purchaseOrderDocumentEntity, onPlus=$onPlus, " +
            "onMinus=$onMinus, onChanged=$onChanged)"
    }
}
