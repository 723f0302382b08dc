/*
 * Inserts one refs_version row through the DAO's insertion adapter inside a transaction. If the
 * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity

import java.util.concurrent.Callable

class InsertVersionCallable(
  val outer: RefsDao_Impl,
  val version: RefsVersionEntity,
) : Callable<Unit> {
  override fun call() {
    outer.__db.beginTransaction()
    try {
      outer.__insertionAdapterOfRefsVersionEntity.insert(version)
      outer.__db.setTransactionSuccessful()
    } finally {
      outer.__db.endTransaction()
    }
  }
}
