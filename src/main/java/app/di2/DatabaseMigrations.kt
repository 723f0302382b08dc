package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Миграции Room.
 */
object DatabaseMigrations {
    val MIGRATION_28_29 = Migration28To29()

    /**
     * Миграция 28 → 29: пересоздаёт таблицу good с составным первичным ключом
     * (nomenclature_id, trade_object_id). Прежние строки таблицы не переносятся.
     */
    class Migration28To29 : Migration(28, 29) {
        /** Пересоздаёт таблицу good без переноса данных. */
        override fun migrate(database: SupportSQLiteDatabase) {
            // Создаём временную таблицу с новой схемой
            database.execSQL("""
                CREATE TABLE good_temp (
                    nomenclature_id INTEGER NOT NULL,
                    trade_object_id TEXT NOT NULL,
                    quantity TEXT NOT NULL,
                    changed INTEGER NOT NULL,
                    PRIMARY KEY(nomenclature_id, trade_object_id),
                    FOREIGN KEY(trade_object_id) REFERENCES trade_objects(id) ON DELETE CASCADE
                )
                """)
            // Заменяем старую таблицу good новой
            database.execSQL("DROP TABLE good")
            database.execSQL("ALTER TABLE good_temp RENAME TO good")
            // Создаём индексы
            database.execSQL("CREATE INDEX IF NOT EXISTS index_good_nomenclature_id ON good(nomenclature_id)")
            database.execSQL("CREATE INDEX IF NOT EXISTS index_good_trade_object_id ON good(trade_object_id)")
        }
    }
}
