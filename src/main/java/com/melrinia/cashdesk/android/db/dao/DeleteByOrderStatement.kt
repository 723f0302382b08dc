/*
 * Holds the SQL, reused across calls, that deletes all purchase order item rows whose document_id
 * equals the one bound parameter.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

internal class DeleteByOrderStatement(
    __db: AppDatabase
) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        val _query: String = "DELETE FROM purchase_order_items WHERE document_id = ?"
        return _query
    }
}
