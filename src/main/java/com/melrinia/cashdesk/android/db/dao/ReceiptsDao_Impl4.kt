/*
 * Supplies a reusable DELETE for receipts that match an online order id and a status and have no
 * transaction info.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

internal class ReceiptsDao_Impl4(database: AppDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    return "DELETE FROM receipts WHERE online_order_id = ? AND status = ? AND transaction_info IS NULL"
  }
}
