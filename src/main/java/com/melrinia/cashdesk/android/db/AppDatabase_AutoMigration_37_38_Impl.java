/*
 * Upgrades the schema from version 37 to 38 by adding the nullable columns users.email and
 * receipts.loyalty_for_print. Rows stored before the upgrade read NULL in both.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_37_38_Impl extends Migration {
  public AppDatabase_AutoMigration_37_38_Impl() {
    super(37, 38);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `users` ADD COLUMN `email` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `receipts` ADD COLUMN `loyalty_for_print` TEXT DEFAULT NULL");
  }
}
