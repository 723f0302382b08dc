/*
 * Asks the screen to close by posting on closeEvent; the new Any payload carries no data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.models.Event

internal class SendDocumentCallback(
    private val viewModel: PurchaseInvoiceViewModel
) : (() -> Unit) {

    override fun invoke()
    {
        viewModel.closeEvent.postValue( Event( Any() ) )
    }
}
