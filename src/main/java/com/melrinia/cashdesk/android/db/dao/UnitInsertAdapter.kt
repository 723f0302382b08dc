/*
 * Supplies Room's insert statement for UnitEntity and binds the entity's four fields to its
 * placeholders in column order. Because of INSERT OR REPLACE, a row that conflicts with an
 * existing one replaces it instead of failing.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UnitEntity

internal class UnitInsertAdapter(
    database: AppDatabase
) : EntityInsertionAdapter<UnitEntity>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `units` (`code`,`name`,`code_national_unit`,`changed`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: UnitEntity) {
        // Placeholders are 1-based, and the Int code is widened to Long because bindLong is the
        // only integer binder.
        statement.bindLong(1, entity.code.toLong())
        // A null string has to be bound with bindNull, so each nullable field picks its binder.
        if (entity.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.name)
        }
        if (entity.codeNationalUnit == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.codeNationalUnit)
        }
        statement.bindLong(4, entity.changed)
    }
}
