/*
 * Passes the view model's order id and the given comment text to the repository's addComment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

internal class AddCommentCoroutine(private val model : PurchaseOrderViewModel, private val comment : String) {
    suspend fun execute() {
        model.accountingDocumentsRepository.addComment(model.orderId, comment)
    }
}
