/*
 * Holds the state of a suspended getPurchaseInvoiceDocument call. Its fields keep the repository,
 * document key, token, an item collection and two purchase invoice items between suspensions, and
 * invokeSuspend resumes by handing this object back to that method.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PurchaseInvoiceDocumentContinuation(
    private val repository: AccountingDocumentsRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // Locals saved across suspension points
    var savedRepository: AccountingDocumentsRepository? = null
    var documentKey: Any? = null
    var token: Any? = null
    /**
     * Typed as Any?, so any kind of item collection can be stored here.
     */
    var savedItems: Any? = null

    var currentItem: PurchaseInvoiceItem? = null
    var nextItem: PurchaseInvoiceItem? = null

    var result: Any? = null
    var suspendFlags: Int = 0


    override fun invokeSuspend(res: Result<Any?>): Any? {
        // Keeps the Result wrapper as received, not its unwrapped value.
        result = res
        // Sets only the sign bit: flags of 0 become -2147483648, and bits already set remain.
        suspendFlags = suspendFlags or Int.MIN_VALUE
        // This continuation goes in as the third argument.
        return repository.getPurchaseInvoiceDocument(0L, null, this, null)
    }
}
