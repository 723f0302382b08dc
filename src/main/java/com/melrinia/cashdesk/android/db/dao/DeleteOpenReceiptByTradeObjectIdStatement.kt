/*
 * Supplies Room's reusable compiled DELETE that removes receipts of the bound trade_object_id, but
 * only those still OPEN.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

class DeleteOpenReceiptByTradeObjectIdStatement(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String =
      "DELETE FROM receipts WHERE trade_object_id = ? AND status = 'OPEN'"
}
