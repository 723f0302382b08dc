/*
 * Moves the schema from version 5 to 6 by rebuilding `units` with the same three columns, so that
 * `code` becomes a NOT NULL primary key. The copy fails if any existing row has a NULL or repeated
 * `code`.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    LoginUtils.executeAll(database, "CREATE TABLE IF NOT EXISTS `_new_units` (`code` INTEGER NOT NULL, `name` TEXT, `code_national_unit` TEXT, PRIMARY KEY(`code`))", "INSERT INTO `_new_units` (`code`,`name`,`code_national_unit`) SELECT `code`,`name`,`code_national_unit` FROM `units`", "DROP TABLE `units`", "ALTER TABLE `_new_units` RENAME TO `units`");
  }
}
