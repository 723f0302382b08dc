/*
 * Upgrades the schema from version 31 to 32 by creating the keg_opening table, which has no
 * foreign keys or indexes.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_31_32_Impl extends Migration {
  public AppDatabase_AutoMigration_31_32_Impl() {
    super(31, 32);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows are keyed by the text column localId. The id column is nullable and is not a key, so
    // rows may leave it empty or share the same value.
    db.execSQL("CREATE TABLE IF NOT EXISTS `keg_opening` (`id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `workplace_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `tap_name` TEXT NOT NULL, `volume` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `mark` TEXT NOT NULL, `opened` INTEGER NOT NULL, `status` TEXT NOT NULL, `cz_connect_tap_id` TEXT, `localId` TEXT NOT NULL, `opened_on_server` INTEGER NOT NULL, `closed_on_server` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
  }
}
