/*
 * Upgrades the schema from version 3 to 4 by adding a nullable external_id column to receipts.
 * Existing receipts read NULL there.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `receipts` ADD COLUMN `external_id` INTEGER DEFAULT NULL");
  }
}
