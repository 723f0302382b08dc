/*
 * Moves the schema from version 8 to 9 by adding a nullable text column `mdlp` to `trade_objects`.
 * Existing rows get NULL.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_8_9_Impl extends Migration {
  public AppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `trade_objects` ADD COLUMN `mdlp` TEXT DEFAULT NULL");
  }
}
