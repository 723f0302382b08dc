package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

// Callable whose body always fails with a NullPointerException.
internal class ThrowingCallable : Callable<Unit> {
  /**
   * Never returns normally, so whatever runs it sees the exception.
   */
  override fun call() {
    throw NullPointerException()
  }
}
