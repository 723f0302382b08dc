/*
 * Adds a displacement comment to the model's document through its repository.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

internal class AddCommentCoroutine(
    val model: AddBoxViewModel,
    val comment: String
) {

    suspend fun run() {
        model.repository.addDisplacementComment(model.documentId!!, comment)
    }

}
