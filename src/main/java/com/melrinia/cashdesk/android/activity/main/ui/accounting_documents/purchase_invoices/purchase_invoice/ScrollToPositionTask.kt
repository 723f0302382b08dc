/*
 * Finds the first item of the invoice whose nomenclatureId matches and reports it. On a match it
 * posts the item's index on positionEvent and a found message; otherwise it posts -1 and a
 * not-found message. Both messages end with the search text.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event

internal class ScrollToPositionTask(
    private val viewModel: PurchaseInvoiceViewModel,
    private val nomenclatureId: Long,
    private val searchText: String
) {
    suspend operator fun invoke() {
        val invoiceItems = viewModel.repository.getPurchaseInvoiceItems(viewModel.invoiceId!!)!!
        val invoiceItem =
            invoiceItems.find {
                nomenclatureId == it.nomenclatureId
            }
        if (invoiceItem != null) {
            // The index is taken from the unfiltered item list: nomenclatureIds 7, 12, 9 with a
            // search for 12 give position 1.
            viewModel.positionEvent.postValue(Event(
                invoiceItems.indexOf(invoiceItem)
            ))
            viewModel.infoMessage.postValue(
                Event("${viewModel.context.getString(R.string.product_found)} $searchText")
            )
        } else {
            viewModel.positionEvent.postValue(Event(- 1))
            viewModel.errorMessage.postValue(
                Event("${viewModel.context.getString(R.string.product_not_found)} $searchText")
            )
        }
    }
}
