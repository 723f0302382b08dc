/*
 * Upgrades the schema from version 40 to 41 by adding a nullable failed_marks text column to
 * receipts. Receipts stored earlier read NULL there.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_40_41_Impl extends Migration {
  public AppDatabase_AutoMigration_40_41_Impl() {
    super(40, 41);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `receipts` ADD COLUMN `failed_marks` TEXT DEFAULT NULL");
  }
}
