/*
 * Moves the schema from version 4 to 5 by creating `printer_settings` and an index on its link to
 * `organizations`. Deleting an organization cascades to its printer settings.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    // AUTOINCREMENT makes SQLite assign ids above any id ever used in the table, so ids of deleted
    // rows are not reused.
    database.execSQL("CREATE TABLE IF NOT EXISTS `printer_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `settings` TEXT, `info` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_printer_settings_organization_id` ON `printer_settings` (`organization_id`)");
  }
}
