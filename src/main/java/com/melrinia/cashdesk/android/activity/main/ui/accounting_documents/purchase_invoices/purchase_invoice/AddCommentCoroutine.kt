package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

/**
 * Корутина добавления комментария для Счёта на поступление
 */
class AddCommentCoroutine(private val viewModel: PurchaseInvoiceViewModel, private val comment: String) {

    /**
     * Needs invoiceId to be set; a null id throws before the repository call.
     */
    suspend fun execute() {
        //добавляем комментарий
        viewModel.repository.addPurchaseInvoiceComment(viewModel.invoiceId!!, comment)
    }
}
