/*
 * Upgrades the schema from version 39 to 40 by rebuilding kkm_settings and then terminal_settings.
 * Each rebuild has four steps: create the new table, copy every row, drop the old table, and
 * rename the new one. After each rename, the organization_id index is recreated and Room's foreign
 * key check runs on that table.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_39_40_Impl extends Migration {
  public AppDatabase_AutoMigration_39_40_Impl() {
    super(39, 40);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // The copy names every column on both sides, so ids and settings survive. kkm_settings keeps a
    // plain integer id, while terminal_settings uses AUTOINCREMENT.
    LoginUtils.executeAll(db,
        "CREATE TABLE IF NOT EXISTS `_new_kkm_settings` (`id` INTEGER NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `last_check` INTEGER, `config` TEXT, `restricted_config` TEXT, `description` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "INSERT INTO `_new_kkm_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description`) SELECT `id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description` FROM `kkm_settings`",
        "DROP TABLE `kkm_settings`",
        "ALTER TABLE `_new_kkm_settings` RENAME TO `kkm_settings`");
    // The old index went away with the dropped table, so it is created again here.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_kkm_settings_organization_id` ON `kkm_settings` (`organization_id`)");
    // Throws if any copied row has a non-null organization_id with no matching organization.
    DBUtil.foreignKeyCheck(db, "kkm_settings");
    // The DEFAULT 'TWO' on slipType fills the NOT NULL column for inserts that omit it. The copy
    // below takes slipType from the old table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_terminal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `slipType` TEXT NOT NULL DEFAULT 'TWO', FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_terminal_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType`) SELECT `id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType` FROM `terminal_settings`");
    db.execSQL("DROP TABLE `terminal_settings`");
    db.execSQL("ALTER TABLE `_new_terminal_settings` RENAME TO `terminal_settings`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_terminal_settings_organization_id` ON `terminal_settings` (`organization_id`)");
    DBUtil.foreignKeyCheck(db, "terminal_settings");
  }
}
