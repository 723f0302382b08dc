/*
 * Wraps one PurchaseInvoiceEntity as a list item drawn with the purchase invoice item layout.
 * Equality and hash code come only from the wrapped entity, so two models holding equal entities
 * count as the same item.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.item

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

class PurchaseInvoicesItemModel(
    val purchaseInvoice: PurchaseInvoiceEntity
) : ItemViewModel {

    override val layoutId: Int = R.layout.item_layout_purchase_invoice
    override val label: Int get() = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check runs before the entity comparison, so no other ItemViewModel type ever
        // matches.
        if (other !is PurchaseInvoicesItemModel) return false
        if (purchaseInvoice != other.purchaseInvoice) return false
        return true
    }

    override fun hashCode(): Int {
        return purchaseInvoice.hashCode()
    }

    override fun toString(): String =
        "PurchaseInvoicesItemModel(purchaseInvoiceEntity=$purchaseInvoice)"
}
