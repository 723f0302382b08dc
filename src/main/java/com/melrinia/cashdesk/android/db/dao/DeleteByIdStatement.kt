/*
 * Holds the SQL, reused across calls, that deletes the one purchase order item row whose id equals
 * the single bound parameter.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

internal class DeleteByIdStatement(
    __db: AppDatabase
) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        val _query: String = "DELETE FROM purchase_order_items WHERE id = ?"
        return _query
    }
}
