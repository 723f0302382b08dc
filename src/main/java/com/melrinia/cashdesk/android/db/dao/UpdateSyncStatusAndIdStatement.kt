/*
 * Supplies Room's reusable compiled UPDATE of one receipt: parameter 1 is sync_status, 2 is
 * sync_id and 3 is the receipt id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

class UpdateSyncStatusAndIdStatement(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String =
      "UPDATE receipts SET sync_status = ?, sync_id = ? WHERE id = ?"
}
