package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

/**
 * Every call throws NullPointerException; call never returns normally.
 */
@Suppress("ALL")
internal class ThrowingCallable : Callable<Any?> {
  public override fun call(): Any? {
    throw NullPointerException()
  }
}
