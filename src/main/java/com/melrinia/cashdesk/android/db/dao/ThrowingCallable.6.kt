package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

// Always fails with a NullPointerException when called.
internal class ThrowingCallable : Callable<Any?> {
    override fun call(): Any? = throw NullPointerException()
}
