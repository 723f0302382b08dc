/*
 * Discards unsaved changes by restoring the working document's items from the snapshot loaded at
 * start, then saving that state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

internal class ClearDocumentCoroutine(
    val model: AddBoxViewModel
) {

    /**
     * Drops both generated boxes and items from createOrUpdate, and throws if init has not yet
     * loaded both documents.
     */
    suspend fun run() {
        with(model) {
            (document!!.items as MutableList<DocumentItem>).clear()
            (document!!.items as MutableList<DocumentItem>).addAll(savedDocument!!.items!!)

            repository.saveDocument(document!!)
        }
    }

}
