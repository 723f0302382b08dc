/*
 * Room migration from schema 17 to 18 that creates scanner_setting, tied to an organization by a
 * cascading foreign key, and indexes organization_id.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_17_18_Impl extends Migration {
  public AppDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // artifact_id, device and info are NOT NULL with no default, so every insert must supply them.
    database.execSQL("CREATE TABLE IF NOT EXISTS `scanner_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_scanner_setting_organization_id` ON `scanner_setting` (`organization_id`)");
  }
}
