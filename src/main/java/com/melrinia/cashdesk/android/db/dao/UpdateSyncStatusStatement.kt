/*
 * Supplies Room's reusable compiled UPDATE that sets sync_status (parameter 1) on the receipt
 * whose id is parameter 2.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

class UpdateSyncStatusStatement(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String =
      "UPDATE receipts SET sync_status = ? WHERE id = ?"
}
