/*
 * Room migration from schema 18 to 19. It creates the workplace_trade_object link table, whose
 * rows are removed with their workplace, and indexes both of its columns. It then rebuilds
 * trade_objects_members through a _new_ copy that adds user_id to a three-column primary key and
 * gains cascading foreign keys to trade_objects and organizations_members.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_18_19_Impl extends Migration {
  public AppDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    LoginUtils.executeAll(database, "CREATE TABLE IF NOT EXISTS `workplace_trade_object` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workplace_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, FOREIGN KEY(`workplace_id`) REFERENCES `workplaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_trade_object_id` ON `workplace_trade_object` (`trade_object_id`)", "CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_workplace_id` ON `workplace_trade_object` (`workplace_id`)", "CREATE TABLE IF NOT EXISTS `_new_trade_objects_members` (`user_id` INTEGER NOT NULL DEFAULT 0, `organization_member_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`organization_member_id`, `trade_object_id`, `user_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_member_id`) REFERENCES `organizations_members`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The copy names only the two old columns, so user_id takes its DEFAULT of 0; for example, an
    // old row (member 5, object 'A') becomes (0, 5, 'A').
    LoginUtils.executeAll(database, "INSERT INTO `_new_trade_objects_members` (`organization_member_id`,`trade_object_id`) SELECT `organization_member_id`,`trade_object_id` FROM `trade_objects_members`", "DROP TABLE `trade_objects_members`", "ALTER TABLE `_new_trade_objects_members` RENAME TO `trade_objects_members`", "CREATE INDEX IF NOT EXISTS `index_trade_objects_members_trade_object_id` ON `trade_objects_members` (`trade_object_id`)");
    // Both indexes are created after the rename, because dropping the old table removed its
    // indexes.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_organization_member_id` ON `trade_objects_members` (`organization_member_id`)");
    // Checks the copied rows against both new foreign keys before the migration completes.
    DBUtil.foreignKeyCheck(database, "trade_objects_members");
  }
}
