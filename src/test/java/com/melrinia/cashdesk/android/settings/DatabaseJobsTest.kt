package com.melrinia.cashdesk.android.settings

import androidx.room.Room
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.AppDatabase_Impl
import com.melrinia.cashdesk.android.di.Migrations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local database's schema upgrades. */
@RunWith(RobolectricTestRunner::class)
class DatabaseJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** A database at schema 28 with the stock table as schema 26 made it (stock tied to the goods table). */
    private fun schema28(): SupportSQLiteDatabase {
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(object : SupportSQLiteOpenHelper.Callback(28) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE `organizations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE `trade_objects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `mdlp` TEXT, `url` TEXT, `address` TEXT, `tax_system_mask` INTEGER, `organization_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    db.execSQL("CREATE TABLE `calretec` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE `good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    db.execSQL("CREATE INDEX `index_good_nomenclature_id` ON `good` (`nomenclature_id`)")
                    db.execSQL("CREATE INDEX `index_good_trade_object_id` ON `good` (`trade_object_id`)")
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        )
        return helper.writableDatabase.also { it.execSQL("PRAGMA foreign_keys = ON") }
    }

    private fun stock(db: SupportSQLiteDatabase): Map<Long, String> =
        db.query("SELECT nomenclature_id, quantity FROM good ORDER BY nomenclature_id").use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toMap()
        }

    /**
     * The stock kept on the device survives the upgrade of its table from schema 28: the app's
     * 28-29 migration (the one the database builder adds) drops the tie to the goods table and the
     * 47-48 step rebuilds it again, the rows stay, and the table ends as the current schema has it:
     * deleting a product keeps its stock, deleting the trade object deletes it.
     */
    @Test
    fun stockSurvivesTheUpgradeFromSchema28() {
        val db = schema28()
        db.execSQL("INSERT INTO organizations VALUES ('org-1', 'Shop LLC')")
        db.execSQL("INSERT INTO trade_objects (id, name, organization_id) VALUES ('shop-1', 'Shop 1', 'org-1')")
        db.execSQL("INSERT INTO calretec VALUES (1, 'org-1', 'Milk'), (2, 'org-1', 'Bread')")
        db.execSQL("INSERT INTO good VALUES (1, 'shop-1', '5.000', 100), (2, 'shop-1', '1.5', 200)")

        Migrations.DROP_GOOD_FOREIGN_KEY.migrate(db)
        // The steps 29-47 leave the stock table as it is; 47-48 is Room's own.
        AppDatabase_Impl().getAutoMigrations(emptyMap()).single { it.startVersion == 47 }.migrate(db)

        assertEquals(mapOf(1L to "5.000", 2L to "1.5"), stock(db))
        val current = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        assertEquals(TableInfo.read(current.openHelper.writableDatabase, "good"), TableInfo.read(db, "good"))
        current.close()

        db.execSQL("DELETE FROM calretec WHERE id = 1")
        assertEquals(mapOf(1L to "5.000", 2L to "1.5"), stock(db))
        db.execSQL("DELETE FROM trade_objects WHERE id = 'shop-1'")
        assertEquals(emptyMap<Long, String>(), stock(db))
    }
}
