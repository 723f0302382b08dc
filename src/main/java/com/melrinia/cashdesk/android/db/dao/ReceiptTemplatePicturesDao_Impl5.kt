/*
 * Callable whose call always throws NullPointerException and never returns a value.
 */
package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

internal class ReceiptTemplatePicturesDao_Impl5 : Callable<Any> {
  public override fun call(): Any {
    throw NullPointerException()

  }
}
