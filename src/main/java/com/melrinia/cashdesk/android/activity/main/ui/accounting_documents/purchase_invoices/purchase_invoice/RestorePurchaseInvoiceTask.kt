package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

internal class RestorePurchaseInvoiceTask( private val viewModel: PurchaseInvoiceViewModel )
{
    suspend operator fun invoke()
    {
        viewModel.repository.getPurchaseInvoicesDao().saveInvoice( viewModel.invoice !! )
        // Deleting first leaves the stored items exactly equal to invoiceItems; invoice and
        // invoiceId must be non-null.
        viewModel.repository.getPurchaseInvoiceItemsDao().deleteItemsByInvoiceId( viewModel.invoiceId !! )
        viewModel.repository.getPurchaseInvoiceItemsDao().saveItems( viewModel.invoiceItems )
    }
}
