/*
 * Upgrades the schema from version 41 to 42. It adds the alfa_boxed_kkm table, then rebuilds
 * scanners and scanner_images by creating a new table, copying the rows, dropping the old table
 * and renaming the new one.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_41_42_Impl extends Migration {
  public AppDatabase_AutoMigration_41_42_Impl() {
    super(41, 42);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // In the rebuilt scanners table, replaceValue accepts NULL. Every existing row is copied with
    // its id.
    LoginUtils.executeAll(db,
        "CREATE TABLE IF NOT EXISTS `alfa_boxed_kkm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `trade_object_id` TEXT, `token` TEXT, `login` TEXT, `app_\u0441onnection_type` TEXT, `wifi_ssid` TEXT, `wifi_password` TEXT)",
        "CREATE TABLE IF NOT EXISTS `_new_scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT, PRIMARY KEY(`id`))",
        "INSERT INTO `_new_scanners` (`id`,`vendor`,`connectionType`,`replaceValue`) SELECT `id`,`vendor`,`connectionType`,`replaceValue` FROM `scanners`",
        "DROP TABLE `scanners`");
    // scanner_images now uses scannerStepId as an AUTOINCREMENT key. The copy omits step_id, so
    // copied images read NULL there.
    LoginUtils.executeAll(db, "ALTER TABLE `_new_scanners` RENAME TO `scanners`",
        "CREATE TABLE IF NOT EXISTS `_new_scanner_images` (`scannerStepId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step_id` INTEGER, `order` INTEGER NOT NULL, `image` BLOB NOT NULL)",
        "INSERT INTO `_new_scanner_images` (`scannerStepId`,`order`,`image`) SELECT `scannerStepId`,`order`,`image` FROM `scanner_images`",
        "DROP TABLE `scanner_images`");
    // Neither rebuilt table has indexes or foreign keys, so nothing is recreated or checked
    // afterwards.
    db.execSQL("ALTER TABLE `_new_scanner_images` RENAME TO `scanner_images`");
  }
}
