/*
 * Room migration from schema 15 to 16 that creates scale_settings, owned by an organization
 * through a cascading foreign key, and indexes organization_id.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_15_16_Impl extends Migration {
  public AppDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so each new row gets an id
    // above any used before.
    database.execSQL("CREATE TABLE IF NOT EXISTS `scale_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `async_connect` INTEGER NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_scale_settings_organization_id` ON `scale_settings` (`organization_id`)");
  }
}
