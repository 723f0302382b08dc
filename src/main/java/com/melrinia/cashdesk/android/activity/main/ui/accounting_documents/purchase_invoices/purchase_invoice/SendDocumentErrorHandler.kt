package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import androidx.core.content.f

/**
 * Обработчик сообщения, полученного при передаче документов
 */
internal class SendDocumentErrorHandler(
    private val model: PurchaseInvoiceViewModel
) : (String) -> Unit {

    /**
     * Each message goes to f.z together with model.errorMessage. Nothing is filtered here.
     */
    override fun invoke(message: String) {
        f.z(message, model.errorMessage)
    }

}
