/*
 * Deletes a UnitEntity's row from units by matching its code alone. The entity's other fields are
 * ignored, and a code with no row deletes nothing.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UnitEntity

internal class UnitDeleteAdapter(
    database: AppDatabase
) : EntityDeletionOrUpdateAdapter<UnitEntity>(database) {
    override fun createQuery(): String =
        "DELETE FROM `units` WHERE `code` = ?"

    override fun bind(statement: SupportSQLiteStatement, unit: UnitEntity) {
        statement.bindLong(1, unit.code.toLong())
    }
}
