/*
 * Upgrades the schema from version 27 to 28 by adding a nullable permissions column to
 * organizations, which is NULL in every existing row.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_27_28_Impl extends Migration {
  public AppDatabase_AutoMigration_27_28_Impl() {
    super(27, 28);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `organizations` ADD COLUMN `permissions` TEXT DEFAULT NULL");
  }
}
