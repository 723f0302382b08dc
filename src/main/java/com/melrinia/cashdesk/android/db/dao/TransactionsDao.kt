/*
 * Declares the Room query loading all transactions rows for one receipt id, an empty list if none
 * match.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.TransactionEntity

@Dao
interface TransactionsDao {
  @Query("SELECT * FROM transactions WHERE receipt_id = :receiptId")
  suspend fun getByReceiptId(receiptId: Long): List<TransactionEntity>
}
