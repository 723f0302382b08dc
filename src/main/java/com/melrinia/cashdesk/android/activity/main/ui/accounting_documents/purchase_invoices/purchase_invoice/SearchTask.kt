/*
 * Calls the view model's loadData with the search text unchanged, so the filtering rules are those
 * of that load.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

internal class SearchTask(
    private val viewModel: PurchaseInvoiceViewModel,
    private val searchText: String?
) {
    suspend operator fun invoke() {
        viewModel.loadData(searchText)
    }
}
