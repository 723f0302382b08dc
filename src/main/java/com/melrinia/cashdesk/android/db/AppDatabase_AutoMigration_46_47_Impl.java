/*
 * Upgrades the schema from version 46 to 47 by adding a nullable workplaceId column to
 * terminal_settings. Existing settings read NULL there.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_46_47_Impl extends Migration {
  public AppDatabase_AutoMigration_46_47_Impl() {
    super(46, 47);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `workplaceId` INTEGER DEFAULT NULL");
  }
}
