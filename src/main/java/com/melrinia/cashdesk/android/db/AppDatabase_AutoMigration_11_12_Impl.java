/*
 * Room migration from schema 11 to 12 that rebuilds the features table to give it a cascading
 * foreign key to organizations. SQLite cannot add a constraint with ALTER TABLE, so the statements
 * create _new_features, copy every row, drop features and rename the copy into its place.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_11_12_Impl extends Migration {
  public AppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    LoginUtils.executeAll(database, "CREATE TABLE IF NOT EXISTS `_new_features` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `feature_type` TEXT, `options` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO `_new_features` (`id`,`name`,`organization_id`,`feature_type`,`options`) SELECT `id`,`name`,`organization_id`,`feature_type`,`options` FROM `features`", "DROP TABLE `features`", "ALTER TABLE `_new_features` RENAME TO `features`");
    // Dropping features also dropped its index, so the index is created again on the renamed
    // table.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_features_organization_id` ON `features` (`organization_id`)");
    // Checks the copied rows against the new foreign key, so a row that references a missing
    // organization fails the migration.
    DBUtil.foreignKeyCheck(database, "features");
  }
}
