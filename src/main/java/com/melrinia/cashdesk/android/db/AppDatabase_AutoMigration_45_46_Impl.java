/*
 * Upgrades the schema from version 45 to 46 by rebuilding workplaces. The steps are: create the
 * new table, copy the rows, drop the old table, rename the new one, recreate the organization_id
 * index, and run Room's foreign key check.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_45_46_Impl extends Migration {
  public AppDatabase_AutoMigration_45_46_Impl() {
    super(45, 46);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // The copy lists every column except device_identifier, so that nullable column is NULL for
    // all existing workplaces. The other columns, ids included, carry over.
    LoginUtils.executeAll(db,
        "CREATE TABLE IF NOT EXISTS `_new_workplaces` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sequence_id` INTEGER NOT NULL, `device_token` TEXT, `device_identifier` TEXT, `application_type` TEXT NOT NULL, `application_version` TEXT NOT NULL, `access_time` INTEGER NOT NULL, `template_id` INTEGER, `template_info` TEXT NOT NULL, `parent_id` INTEGER, `orderNumber` INTEGER, `orderNumberUpdateTime` INTEGER, `group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "INSERT INTO `_new_workplaces` (`id`,`organization_id`,`name`,`sequence_id`,`device_token`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible`) SELECT `id`,`organization_id`,`name`,`sequence_id`,`device_token`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible` FROM `workplaces`",
        "DROP TABLE `workplaces`",
        "ALTER TABLE `_new_workplaces` RENAME TO `workplaces`");
    // The index went away with the dropped table and must be recreated on the renamed one.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplaces_organization_id` ON `workplaces` (`organization_id`)");
    // Throws if any workplace points to a missing organization, which fails the upgrade.
    DBUtil.foreignKeyCheck(db, "workplaces");
  }
}
