package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

/**
 * Never instantiated; its call always fails.
 */
@Suppress("unchecked_cast", "LocalVariableName")
internal class UnusedTradeObjectsMembersCallable : Callable<Any?> {
  public override fun call(): Any? {
    // This throws on every call, so no value is ever returned.
    throw NullPointerException()
  }
}
