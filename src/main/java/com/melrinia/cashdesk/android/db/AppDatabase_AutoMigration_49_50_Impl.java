/*
 * Moves the schema from version 49 to 50 by adding three columns and a new `employees` table. Each
 * employee is linked to an organization, and deleting the organization removes its employees.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_49_50_Impl extends Migration {
  public AppDatabase_AutoMigration_49_50_Impl() {
    super(49, 50);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    // SQLite only allows a NOT NULL column to be added with a default, so existing `kkm_settings`
    // rows get 1 and existing `terminal_settings` rows get 0. `users.inn` starts as NULL.
    LoginUtils.executeAll(database, "ALTER TABLE `users` ADD COLUMN `inn` TEXT DEFAULT NULL", "ALTER TABLE `kkm_settings` ADD COLUMN `is_webserver_main_kkm` INTEGER NOT NULL DEFAULT 1", "ALTER TABLE `terminal_settings` ADD COLUMN `is_webserver_main_terminal` INTEGER NOT NULL DEFAULT 0", "CREATE TABLE IF NOT EXISTS `employees` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `inn` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `picture_id` INTEGER, `phone_number` TEXT, `status` TEXT, `user_role` TEXT, `role_perms` TEXT, `trade_objects` TEXT, `position` TEXT, `permissions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // SQLite does not index foreign-key columns on its own, so this index serves lookups and
    // cascades by `organization_id`.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_employees_organization_id` ON `employees` (`organization_id`)");
  }
}
