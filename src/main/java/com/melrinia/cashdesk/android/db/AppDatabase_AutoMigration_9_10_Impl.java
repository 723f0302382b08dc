/*
 * Moves the schema from version 9 to 10 by adding two columns to `organizations`. Existing rows
 * get 0 in `blocked` and NULL in `blockedCause`.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `organizations` ADD COLUMN `blocked` INTEGER NOT NULL DEFAULT 0");
    // SQLite adds only one column per ALTER TABLE statement, so each column needs its own call.
    database.execSQL("ALTER TABLE `organizations` ADD COLUMN `blockedCause` TEXT DEFAULT NULL");
  }
}
