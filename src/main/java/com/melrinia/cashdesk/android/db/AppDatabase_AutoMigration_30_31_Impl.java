/*
 * Upgrades the schema from version 30 to 31 by adding is_sent to purchase_invoices. The NOT NULL
 * column needs its default, so existing invoices get 0.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_30_31_Impl extends Migration {
  public AppDatabase_AutoMigration_30_31_Impl() {
    super(30, 31);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `purchase_invoices` ADD COLUMN `is_sent` INTEGER NOT NULL DEFAULT 0");
  }
}
