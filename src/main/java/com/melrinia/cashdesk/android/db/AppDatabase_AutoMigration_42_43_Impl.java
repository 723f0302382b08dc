/*
 * Upgrades the schema from version 42 to 43 by adding columns to units and calretec and creating
 * the vats table, keyed by code.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_42_43_Impl extends Migration {
  public AppDatabase_AutoMigration_42_43_Impl() {
    super(42, 43);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // Existing units read changed 0, and existing calretec read status NULL.
    db.execSQL("ALTER TABLE `units` ADD COLUMN `changed` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `calretec` ADD COLUMN `status` TEXT DEFAULT NULL");
    // vats.changed is NOT NULL with no default, so every insert must supply it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `vats` (`code` INTEGER NOT NULL, `value` TEXT, `description` TEXT, `changed` INTEGER NOT NULL, PRIMARY KEY(`code`))");
  }
}
