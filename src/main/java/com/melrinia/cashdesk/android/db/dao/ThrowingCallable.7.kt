package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

/**
 * Every call throws NullPointerException, so this never returns a value.
 */
class ThrowingCallable : Callable<Any?> {
  public override fun call() {
    throw NullPointerException()
  }
}
