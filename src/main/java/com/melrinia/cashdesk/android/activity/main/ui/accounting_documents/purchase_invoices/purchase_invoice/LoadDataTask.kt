/*
 * Reloads the invoice's items, filtered when search text is given, and pushes the results into the
 * view model. The item count and sent state go to viewData with property-change notices, the row
 * models go to items, and a flag goes to booleanEvent. invoiceId must be set, since it is read
 * with !!.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemModel
import com.melrinia.cashdesk.android.models.Event

internal class LoadDataTask(
    private val viewModel: PurchaseInvoiceViewModel,
    private val searchText: String?
) {
    suspend operator fun invoke() {
        loadData()
    }

    private suspend fun loadData() {
        val search = searchText
        // A null or empty search loads every item of the invoice; any other text goes to the DAO
        // search.
        val invoiceItems = if (!search.isNullOrEmpty()) {
            viewModel.repository.purchaseInvoiceItemsDao
                .searchItems(viewModel.invoiceId!!, search)
        } else {
            viewModel.repository.getPurchaseInvoiceItems(viewModel.invoiceId!!)
        }

        viewModel.viewData.itemCount = invoiceItems?.size.toString()
        viewModel.viewData.notifyPropertyChanged(405)

        // A missing invoice counts as not sent.
        val sent = viewModel.invoice?.isSent == true
        viewModel.viewData.sent = sent
        viewModel.viewData.notifyPropertyChanged(BR.sent)

        val items = mutableListOf<PurchaseInvoiceItemModel>()
        if (!invoiceItems.isNullOrEmpty()) {
            items.addAll(
                invoiceItems.map {
                    PurchaseInvoiceItemModel(
                        it,
                        ItemPlusCallback(viewModel, it),
                        ItemMinusCallback(viewModel, it),
                        ItemQuantityChangedCallback(viewModel, it),
                        viewModel.changedItems.contains(it.uuid),
                        viewModel.viewData.sent == true && viewModel.itemQuantities.containsKey(it.uuid)
                    )
                }
            )
        }

        // An unsent invoice with three rows gives true; a sent invoice or an empty list gives
        // false. booleanEvent below repeats this same condition.
        viewModel.viewData.canSend = viewModel.viewData.sent != true && items.isNotEmpty()
        viewModel.viewData.notifyPropertyChanged(490)

        viewModel.items.postValue(items)
        viewModel.booleanEvent.postValue(Event(items.isNotEmpty() && viewModel.viewData.sent != true))
    }
}
