/*
 * Wraps one purchase order header entity as a list row with a fixed layout and label 0. Equality
 * and hash code depend only on the wrapped entity, so two rows for equal entities count as the
 * same item.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * Модель для отображения заголовков заказов поставщикам в списке заказов
 */
class PurchaseOrderItemModel(
    val purchaseOrder: PurchaseOrderDocumentEntity
) : ItemViewModel {

    override val layoutId = R.layout.item_layout_purchase_order

    override val label = 0

    /**
     * Two rows match exactly when their entities are equal under the entity's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrderItemModel) return false

        if (purchaseOrder != other.purchaseOrder) return false

        return true
    }

    /**
     * Delegates to the entity, so the hash code stays consistent with equals.
     */
    override fun hashCode(): Int {
        return purchaseOrder.hashCode()
    }

    override fun toString(): String {
        return "PurchaseOrderItemModel(purchaseOrder=$purchaseOrder)"
    }
}
