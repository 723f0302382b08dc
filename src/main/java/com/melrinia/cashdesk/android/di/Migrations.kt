/*
 * Holds a Room migration from schema version 28 to 29 that rebuilds the good table. The new table
 * is keyed on nomenclature_id and trade_object_id and has one cascading foreign key to
 * trade_objects.
 */
package com.melrinia.cashdesk.android.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migrations {
    companion object {
        val DROP_GOOD_FOREIGN_KEY: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Пересоздание таблицы good через временную таблицу good_temp
                database.execSQL(
                    """
                CREATE TABLE good_temp (
                    nomenclature_id INTEGER NOT NULL,
                    trade_object_id TEXT NOT NULL,
                    quantity TEXT NOT NULL,
                    changed INTEGER NOT NULL,
                    PRIMARY KEY(nomenclature_id, trade_object_id),
                    FOREIGN KEY(trade_object_id) REFERENCES trade_objects(id) ON DELETE CASCADE
                )
                """
                )
                // Values land by position in good_temp's declared column order, which the named
                // select list matches; a duplicate key pair in good would fail this insert.
                database.execSQL("INSERT INTO good_temp SELECT nomenclature_id, trade_object_id, quantity, changed FROM good")
                database.execSQL("DROP TABLE good")
                database.execSQL("ALTER TABLE good_temp RENAME TO good")
                // Dropping good also removed its indexes, so both are recreated on the renamed
                // table.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_good_nomenclature_id ON good(nomenclature_id)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_good_trade_object_id ON good(trade_object_id)")
            }
        }
    }
}
