/*
 * Turns a quantity from the item row into one ItemData event for this item on itemEvent; the
 * quantity is passed on unchanged, with no arithmetic done here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.models.Event
import java.math.BigDecimal

internal class ItemPlusCallback(
    private val viewModel: PurchaseInvoiceViewModel,
    private val entity: PurchaseInvoiceItemEntity
) : (BigDecimal) -> Unit {

    override fun invoke(quantity: BigDecimal) {
        viewModel.itemEvent.postValue(Event(PurchaseInvoiceViewModel.ItemData(entity, quantity)))
    }
}
