/*
 * Upgrades the schema from version 38 to 39. receipts gains printReceipt, and four new tables are
 * created for scanners, their setup steps, step images and replace symbols.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_38_39_Impl extends Migration {
  public AppDatabase_AutoMigration_38_39_Impl() {
    super(38, 39);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // printReceipt is NOT NULL, so receipts stored before the upgrade read its DEFAULT 0.
    LoginUtils.executeAll(db,
        "ALTER TABLE `receipts` ADD COLUMN `printReceipt` INTEGER NOT NULL DEFAULT 0",
        "CREATE TABLE IF NOT EXISTS `scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `scanners_settings_steps` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `scanner_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_list` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `replace_symbols` (`symbol` TEXT NOT NULL, PRIMARY KEY(`symbol`))");
    // The primary key is scannerStepId alone, so each step holds at most one image row, and a
    // second insert for the same step violates the key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `scanner_images` (`scannerStepId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `image` BLOB NOT NULL, PRIMARY KEY(`scannerStepId`))");
  }
}
