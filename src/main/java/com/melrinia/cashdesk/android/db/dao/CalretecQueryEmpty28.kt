/*
 * Provides a Unit Callable whose call always throws NullPointerException and never returns.
 */
package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

internal class CalretecQueryEmpty28 : Callable<Unit> {
  override fun call() {
    throw NullPointerException()
  }
}
