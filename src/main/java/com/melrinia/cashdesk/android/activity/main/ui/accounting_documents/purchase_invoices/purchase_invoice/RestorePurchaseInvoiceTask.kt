/*
 * Writes the held invoice and its items back to the database. The invoice is saved first, then
 * deleteByDocument runs for this invoiceId, then each stored item is inserted one at a time.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

internal class RestorePurchaseInvoiceTask( private val viewModel: PurchaseInvoiceViewModel )
{
    suspend operator fun invoke()
    {
        viewModel.repository.purchaseInvoicesDao.update( viewModel.invoice )
        viewModel.repository.purchaseInvoiceItemsDao.deleteByDocument( viewModel.invoiceId !! )
        viewModel.invoiceItems.forEach { viewModel.repository.purchaseInvoiceItemsDao.insert( it ) }
    }
}
