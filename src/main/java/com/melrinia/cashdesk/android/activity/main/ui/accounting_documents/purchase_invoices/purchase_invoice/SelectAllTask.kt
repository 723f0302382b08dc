/*
 * Marks every item of the invoice as changed by filling changedItems with all item uuids, then
 * reloads the list with no search text.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

internal class SelectAllTask(private val viewModel: PurchaseInvoiceViewModel) {

    suspend operator fun invoke() {
        // Clearing first drops uuids of items that are no longer in the invoice.
        viewModel.changedItems.clear()
        viewModel.changedItems.addAll(viewModel.repository.getPurchaseInvoiceItems(
            viewModel.invoiceId!!
        )!!.map { it.uuid })
        viewModel.loadData(null)
    }
}
