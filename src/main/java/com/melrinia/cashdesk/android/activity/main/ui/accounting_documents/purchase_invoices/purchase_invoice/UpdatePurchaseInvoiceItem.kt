/*
 * Sets a new quantity for one item of the open purchase invoice: it records or drops a pending
 * change in itemQuantities by comparing against the loaded invoiceItems, then writes the quantity
 * through the repository and reloads the data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import java.math.BigDecimal

internal suspend fun PurchaseInvoiceViewModel.updatePurchaseInvoiceItem(
    itemId: Long,
    quantity: BigDecimal
) {
    // Throws if no invoice is open, and the item lookup below also throws when no item matches the
    // document and item id.
    val documentId = invoiceId!!

    val purchaseInvoiceItem = repository.purchaseInvoiceItemsDao.findByDocumentAndNomenclature(
        documentId,
        itemId
    )!!

    // A match means the new quantity equals the one in invoiceItems for the same uuid, so any
    // pending change for that item is dropped. compareTo ignores scale, so 2.0 and 2.000 count as
    // equal.
    val isSameOnServer = if (invoiceItems.none { oldItem ->
            oldItem.uuid == purchaseInvoiceItem.uuid &&
            oldItem.quantity.compareTo(quantity) == 0
        }) {
        false
    } else {
        itemQuantities.remove(purchaseInvoiceItem.uuid)
        true
    }

    // A change is recorded only when the new quantity differs from the stored one and does not
    // return to the invoiceItems value. put replaces any earlier entry for the same uuid, so only
    // the latest quantity is kept.
    if (purchaseInvoiceItem.quantity.compareTo(quantity) != 0 && !isSameOnServer) {
        itemQuantities.put(
            purchaseInvoiceItem.uuid,
            PurchaseInvoiceViewModel.ChangedInfo(
                documentId = purchaseInvoiceItem.documentId,
                nomenclatureId = purchaseInvoiceItem.nomenclatureId,
                quantity = quantity
            )
        )
    }

    repository.updatePurchaseInvoiceItem(invoiceId!!, itemId, quantity)
    loadData(null)
}
