/*
 * Deletes a receipts row by binding only the entity's id to the single placeholder. All other
 * fields are ignored, so an outdated copy of the entity still deletes its row.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptContainerDeletionAdapter(database: AppDatabase) :
    EntityDeletionOrUpdateAdapter<ReceiptContainerEntity>(database) {
    override fun createQuery(): String = "DELETE FROM `receipts` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: ReceiptContainerEntity) {
        statement.bindLong(1, entity.id)
    }
}
