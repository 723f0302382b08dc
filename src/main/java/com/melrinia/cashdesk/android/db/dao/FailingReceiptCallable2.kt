/*
 * A Callable that throws NullPointerException on every call, so it yields no result.
 */
package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

class FailingReceiptCallable2 : Callable<Any> {
    override fun call(): Any {
        throw NullPointerException()
    }
}
