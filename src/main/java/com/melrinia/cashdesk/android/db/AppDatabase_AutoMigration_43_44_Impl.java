/*
 * Upgrades the schema from version 43 to 44 by adding no_webserver_terminal_mode to
 * terminal_settings. The NOT NULL column needs DEFAULT 0, which existing rows then read.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_43_44_Impl extends Migration {
  public AppDatabase_AutoMigration_43_44_Impl() {
    super(43, 44);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `terminal_settings` ADD COLUMN `no_webserver_terminal_mode` INTEGER NOT NULL DEFAULT 0");
  }
}
