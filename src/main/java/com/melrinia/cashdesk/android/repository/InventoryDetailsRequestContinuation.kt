/*
 * Holds the state of a suspended getInventoryDetailsRequest call. Its fields keep the repository,
 * key, token, an iterator over inventory items and two items between suspensions, and
 * invokeSuspend resumes the call by passing this object back into the repository method.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InventoryDetailsRequestContinuation(
    private val repository: AccountingDocumentsRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // Locals saved across suspension points
    var savedRepository: AccountingDocumentsRepository? = null
    var documentKey: Any? = null
    var token: Any? = null

    /**
     * The iterator and the two items below stay stored here, so they survive while the call is
     * suspended.
     */
    var itemIterator: Iterator<InventoryItem>? = null
    var currentItem: InventoryItem? = null
    var nextItem: InventoryItem? = null

    var result: Any? = null
    var suspendFlags: Int = 0


    override fun invokeSuspend(res: Result<Any?>): Any? {
        // Stores the Result wrapper itself, not the unwrapped value.
        result = res
        // ORing in Int.MIN_VALUE sets only the sign bit: 0 becomes -2147483648, other bits are
        // kept, and repeating it changes nothing.
        suspendFlags = suspendFlags or Int.MIN_VALUE
        // This continuation goes in as the third argument, and whatever that call returns is
        // returned.
        return repository.getInventoryDetailsRequest(0L, null, this, null)
    }
}
