/*
 * Defines a reusable Room statement that deletes one organization's receipts whose sync_status is
 * the text SYNCED.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

class DeleteSyncedReceiptsByOrganizationStatement(database: AppDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM receipts WHERE organization_id = ? AND sync_status = 'SYNCED'"
}
