/*
 * Supplies Room's reusable compiled DELETE that removes receipts with the bound online_order_id,
 * but only those still OPEN.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

class DeleteOpenReceiptByOnlineOrderIdStatement(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String =
      "DELETE FROM receipts WHERE online_order_id = ? AND status = 'OPEN'"
}
