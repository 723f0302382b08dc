package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.models.Event
import java.math.BigDecimal

/**
 * Same as ItemPlusCallback: wraps the item and the given quantity in one Event posted on
 * itemEvent.
 */
internal class ItemMinusCallback(
    private val viewModel: PurchaseInvoiceViewModel,
    private val entity: PurchaseInvoiceItemEntity
) : (BigDecimal) -> Unit {

    override fun invoke(quantity: BigDecimal) {
        viewModel.itemEvent.postValue(Event(PurchaseInvoiceViewModel.ItemData(entity, quantity)))
    }
}
