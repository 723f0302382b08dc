/*
 * Holds the state of a suspended getPurchaseInvoicesWithDateFilter call, keeping a one-argument
 * callback and the latest result, and resumes by re-entering that method with this object.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PurchaseInvoicesDateFilterContinuation(
    private val repository: AccountingDocumentsRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // Locals saved across suspension points
    var callback: Function1<Any?, Any?>? = null
    /**
     * Holds the Result wrapper itself rather than its value.
     */
    var result: Any? = null
    var suspendFlags: Int = 0


    override fun invokeSuspend(res: Result<Any?>): Any? {
        result = res
        suspendFlags = suspendFlags or Int.MIN_VALUE
        // This continuation is the fourth argument, after two longs and a null.
        return repository.getPurchaseInvoicesWithDateFilter(0L, 0L, null, this, null)
    }
}
