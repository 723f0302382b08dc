/*
 * Moves the schema from version 47 to 48 by adding a nullable `tariffTypes` column to
 * `organizations` and rebuilding `good` under a temporary name. All four columns are copied
 * across, then the old table is dropped and the copy is renamed back to `good`. The statements
 * depend on their order: the copy needs both tables to exist, and the rename needs the old name
 * freed.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_47_48_Impl extends Migration {
  public AppDatabase_AutoMigration_47_48_Impl() {
    super(47, 48);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    LoginUtils.executeAll(database, "ALTER TABLE `organizations` ADD COLUMN `tariffTypes` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `_new_good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO `_new_good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) SELECT `nomenclature_id`,`trade_object_id`,`quantity`,`changed` FROM `good`", "DROP TABLE `good`");
    database.execSQL("ALTER TABLE `_new_good` RENAME TO `good`");
    // Dropping the old `good` also dropped its indexes, so both are recreated against the renamed
    // table.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
    // Room's check runs SQLite's foreign-key scan on `good` and throws if a copied row points at a
    // missing `trade_objects` id.
    DBUtil.foreignKeyCheck(database, "good");
  }
}
