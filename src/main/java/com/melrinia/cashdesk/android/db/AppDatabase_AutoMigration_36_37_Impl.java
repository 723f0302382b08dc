/*
 * Upgrades the schema from version 36 to 37 by adding from_server to displacement_documents. The
 * NOT NULL column needs its DEFAULT 0, which existing rows then read.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_36_37_Impl extends Migration {
  public AppDatabase_AutoMigration_36_37_Impl() {
    super(36, 37);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `displacement_documents` ADD COLUMN `from_server` INTEGER NOT NULL DEFAULT 0");
  }
}
