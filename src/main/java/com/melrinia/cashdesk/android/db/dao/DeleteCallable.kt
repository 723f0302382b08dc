/*
 * Deletes one member-and-trade-object link: it borrows the DAO's shared statement, binds both ids,
 * runs it in a transaction, then returns the statement.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("unchecked_cast", "LocalVariableName")
internal class DeleteCallable(
  private val dao: TradeObjectsMembersDao_Impl,
  private val memberId: Long,
  private val tradeObjectId: String?,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = this@`DeleteCallable`.dao.__preparedStmtOfDeleteByMemberAndTradeObject.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, this@`DeleteCallable`.memberId)
    _argIndex = 2
    // A null id is bound as NULL, and `= NULL` is never true in SQL, so nothing is deleted.
    if (this@`DeleteCallable`.tradeObjectId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, this@`DeleteCallable`.tradeObjectId)
    }
    this@`DeleteCallable`.dao.__db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      this@`DeleteCallable`.dao.__db.setTransactionSuccessful()
    } finally {
      // Rolls back unless marked successful, then frees the statement for reuse even after a
      // failure.
      this@`DeleteCallable`.dao.__db.endTransaction()
      this@`DeleteCallable`.dao.__preparedStmtOfDeleteByMemberAndTradeObject.release(_stmt)
    }
  }
}
