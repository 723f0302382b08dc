/*
 * Wraps one purchase invoice item entity as a list row for data binding. The constructor picks the
 * layout and label from isSelected, then fills a PurchaseInvoiceItemViewData with the entity's
 * name and formatted quantity and notifies the bindings for each. addQuantity works on the
 * displayed quantity text rather than on the entity, so the entity keeps its quantity while the
 * view changes. The onPlus, onMinus and onChanged callbacks are only held and compared here, never
 * invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.models.ItemViewModel
import java.math.BigDecimal

class PurchaseInvoiceItemModel(
    val purchaseInvoiceItemEntity: PurchaseInvoiceItemEntity,
    val onPlus: (BigDecimal) -> Unit,
    val onMinus: (BigDecimal) -> Unit,
    val onChanged: (BigDecimal) -> Unit,
    val isSelected: Boolean,
    val isChanged: Boolean
) : ItemViewModel {

    /**
     * Starts as an empty list, so observers get a non-null value before any image is set.
     */
    val purchaseInvoiceItemImage = MutableLiveData<List<Bitmap>>(emptyList())

    override val layoutId = if (isSelected) {
        R.layout.item_layout_purchase_invoice_item_selected
    } else {
        R.layout.item_layout_purchase_invoice_item
    }

    /**
     * Label 1 marks the selected row and 0 every other row, matching the two layouts above.
     */
    override val label = if (isSelected) {
        1
    } else {
        0
    }

    val viewData = PurchaseInvoiceItemViewData().apply {
        name = purchaseInvoiceItemEntity.name
        notifyPropertyChanged(BR.name)

        quantity = PriceFormat.formatQuantity(purchaseInvoiceItemEntity.quantity)
        notifyPropertyChanged(BR.quantity)
    }

    /**
     * Добавляем кол-во позиции на [plusValue]
     * Если кол-во получилось <= 0, сбрасываем кол-во
     *
     * @return новое кол-во
     */
    fun addQuantity(plusValue: BigDecimal): BigDecimal {
        // Fallback used when the shown text is empty, kept at scale 3.
        var curQuantity = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP)

        // Throws if quantity is null. An empty string leaves the zero fallback in place.
        if (viewData.quantity?.length!! > 0) {
            curQuantity = MathUtils.parseQuantity(viewData.quantity)
        }

        var newQuantity = MathUtils.sum(0, curQuantity, plusValue)

        // Quantity never goes below zero. With the text "2.000" and a plusValue of -3, the sum is
        // -1, so the view shows "0" and zero is returned.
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

    /**
     * Every constructor value takes part, including the three callbacks, which ordinary lambdas
     * compare by identity. Two models for the same entity built with new lambda instances are
     * therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseInvoiceItemModel) return false

        if (purchaseInvoiceItemEntity != other.purchaseInvoiceItemEntity) return false
        if (onPlus != other.onPlus) return false
        if (onMinus != other.onMinus) return false
        if (onChanged != other.onChanged) return false
        if (isSelected != other.isSelected) return false
        if (isChanged != other.isChanged) return false

        return true
    }

    /**
     * Combines the same values as equals, so equal models get equal hashes.
     */
    override fun hashCode(): Int {
        var result = purchaseInvoiceItemEntity.hashCode()
        result = 31 * result + onPlus.hashCode()
        result = 31 * result + onMinus.hashCode()
        result = 31 * result + onChanged.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isChanged) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "PurchaseInvoiceItemModel(purchaseInvoiceItemEntity=$purchaseInvoiceItemEntity, onPlus=$onPlus, " +
            "onMinus=$onMinus, onChanged=$onChanged, isSelected=$isSelected, isChanged=$isChanged)"
    }
}
