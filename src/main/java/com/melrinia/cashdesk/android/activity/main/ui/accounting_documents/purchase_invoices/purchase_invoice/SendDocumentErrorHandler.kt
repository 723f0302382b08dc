package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.models.Event

/**
 * Обработчик сообщения, полученного при передаче документов
 */
internal class SendDocumentErrorHandler(
    private val model: PurchaseInvoiceViewModel
) : (String) -> Unit {

    /**
     * Each message is posted to model.errorMessage as an Event. Nothing is filtered here.
     */
    override fun invoke(message: String) {
        model.errorMessage.postValue(Event(message))
    }

}
