/*
 * Supplies Room's reusable compiled DELETE for the single receipt whose id is bound, whatever its
 * status.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

class DeleteReceiptByIdStatement(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String =
      "DELETE FROM receipts WHERE id = ?"
}
