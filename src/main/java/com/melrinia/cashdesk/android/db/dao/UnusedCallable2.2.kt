package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

/**
 * call always throws NullPointerException and never returns a list.
 */
internal class UnusedCallable2 : Callable<List<String>> {
  public override fun call(): List<String> {
    throw NullPointerException()
  }
}
