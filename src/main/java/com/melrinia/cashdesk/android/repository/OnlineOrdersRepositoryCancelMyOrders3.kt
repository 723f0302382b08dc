/*
 * Passes each message to the wrapped callback, then sets the shared cancelled flag to true.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Ref

internal class OnlineOrdersRepositoryCancelMyOrders3(private val callback: (String) -> Unit, private val cancelled: Ref.BooleanRef) :  (String) -> Unit {
    override operator fun invoke(message: String) {
        callback(message)
        cancelled.element = true
    }
}
