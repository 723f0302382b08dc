package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import java.util.concurrent.Callable

/**
 * Inserts one member link inside its own transaction.
 */
@Suppress("unchecked_cast", "LocalVariableName")
internal class InsertCallable(
  private val dao: TradeObjectsMembersDao_Impl,
  private val entity: TradeObjectMemberEntity,
) : Callable<Unit> {
  public override fun call() {
    this@`InsertCallable`.dao.__db.beginTransaction()
    try {
      this@`InsertCallable`.dao.__insertionAdapterOfTradeObjectMemberEntity.insert(this@`InsertCallable`.entity)
      // Without this call, endTransaction rolls the insert back, which is what happens when insert
      // throws.
      this@`InsertCallable`.dao.__db.setTransactionSuccessful()
    } finally {
      this@`InsertCallable`.dao.__db.endTransaction()
    }
  }
}
