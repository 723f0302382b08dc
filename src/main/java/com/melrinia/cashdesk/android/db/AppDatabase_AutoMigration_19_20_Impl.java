/*
 * Room migration from schema 19 to 20 that adds a nullable utm column to receipts and creates the
 * utm table. A utm row that has a trade_object_id is deleted with that trade object, while a null
 * trade_object_id passes the foreign-key check.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_19_20_Impl extends Migration {
  public AppDatabase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `receipts` ADD COLUMN `utm` TEXT DEFAULT NULL");
    database.execSQL("CREATE TABLE IF NOT EXISTS `utm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host_address` TEXT NOT NULL, `fsrar_id` TEXT, `inn` TEXT, `kpp` TEXT, `name` TEXT, `address` TEXT, `trade_object_id` TEXT, `usage` TEXT NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
  }
}
