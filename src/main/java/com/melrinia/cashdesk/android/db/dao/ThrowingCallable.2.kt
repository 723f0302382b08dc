package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

/**
 * Every call throws NullPointerException; call never returns a value.
 */
private class ThrowingCallable : Callable<Any?> {
    override fun call(): Any? {
        throw NullPointerException()
    }
}
