/*
 * Posts the item's entity with the newly entered quantity as one ItemData event on itemEvent; the
 * payload is built exactly like the plus and minus callbacks', so it carries nothing that tells
 * them apart.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.models.Event
import java.math.BigDecimal

internal class ItemQuantityChangedCallback(
    private val viewModel: PurchaseInvoiceViewModel,
    private val entity: PurchaseInvoiceItemEntity
) : (BigDecimal) -> Unit {

    override fun invoke(quantity: BigDecimal) {
        viewModel.itemEvent.postValue(Event(PurchaseInvoiceViewModel.ItemData(entity, quantity)))
    }
}
