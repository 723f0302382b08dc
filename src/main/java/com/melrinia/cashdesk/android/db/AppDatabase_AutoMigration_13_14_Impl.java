/*
 * Room migration from schema 13 to 14 that adds checked_boxes to route_sheets; SQLite needs a
 * default to add a NOT NULL column, so existing rows get 'NEW'.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_13_14_Impl extends Migration {
  public AppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `route_sheets` ADD COLUMN `checked_boxes` TEXT NOT NULL DEFAULT 'NEW'");
  }
}
