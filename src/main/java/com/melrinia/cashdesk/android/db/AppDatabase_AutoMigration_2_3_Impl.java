/*
 * Upgrades the schema from version 2 to 3 by adding a nullable order_action column to receipts,
 * and existing receipts keep NULL there.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `receipts` ADD COLUMN `order_action` TEXT DEFAULT NULL");
  }
}
