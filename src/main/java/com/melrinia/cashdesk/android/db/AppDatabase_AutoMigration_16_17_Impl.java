/*
 * Room migration from schema 16 to 17 that creates display_setting, whose rows are deleted along
 * with their organization when foreign keys are enforced. It also adds an index on
 * organization_id.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_16_17_Impl extends Migration {
  public AppDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `display_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Without this index, each cascade from organizations would scan the whole display_setting
    // table.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_display_setting_organization_id` ON `display_setting` (`organization_id`)");
  }
}
