package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

/**
 * A callable whose call always throws NullPointerException and never returns a value.
 */
internal class ThrowingCallable : Callable<Any?> {
    override fun call(): Any? {
        throw NullPointerException()
    }
}
