package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

internal class ReceiptsDao_Impl36 : Callable<Unit> {
  // This callable always fails without running a query.
  public override fun call() {
    throw NullPointerException()
  }
}
