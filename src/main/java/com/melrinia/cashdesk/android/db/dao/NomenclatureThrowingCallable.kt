/*
 * A Callable whose call always throws NullPointerException and never returns.
 */
package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

internal class NomenclatureThrowingCallable : Callable<Any> {
  public override fun call(): Any {
    throw NullPointerException()
  }
}
