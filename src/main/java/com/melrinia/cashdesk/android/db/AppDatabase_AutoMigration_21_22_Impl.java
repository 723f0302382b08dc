/*
 * Upgrades the schema from version 21 to 22 by adding three columns to existing tables, and
 * existing rows get NULL or the stated default.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_21_22_Impl extends Migration {
  public AppDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `calretec` ADD COLUMN `orgMemberPoints` TEXT DEFAULT NULL");
    // SQLite will not add a NOT NULL column without a default, so DEFAULT 0 makes the change
    // possible and fills every existing row with 0.
    db.execSQL("ALTER TABLE `calretec` ADD COLUMN `focused` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `receipts` ADD COLUMN `comment` TEXT DEFAULT NULL");
  }
}
