/*
 * Moves the schema from version 50 to 51 by adding a nullable text column to `receipts`. Existing
 * receipts get NULL, and no foreign key is declared on the column.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_50_51_Impl extends Migration {
  public AppDatabase_AutoMigration_50_51_Impl() {
    super(50, 51);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `receipts` ADD COLUMN `valvotra_order_id` TEXT DEFAULT NULL");
  }
}
