/*
 * Moves the schema from version 7 to 8. It drops `blocked_nomenclature` with all its rows and adds
 * a NOT NULL `blocked` column to `trade_object_nomenclature`, which existing rows fill from the
 * default false.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  /**
   * Built with the migration object and used only at the end of migrate, once both schema changes
   * are done.
   */
  public final AppDatabase.DropBlockedMigration dropBlockedMigration = new AppDatabase.DropBlockedMigration();

  public AppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("DROP TABLE `blocked_nomenclature`");
    database.execSQL("ALTER TABLE `trade_object_nomenclature` ADD COLUMN `blocked` INTEGER NOT NULL DEFAULT false");
    // runs the spec's post-migration step
    dropBlockedMigration.onPostMigrate(database);
  }
}
