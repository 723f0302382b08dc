/*
 * Room migration from schema 14 to 15. It adds nullable email and partnerKey columns to
 * organizations, then rebuilds trade_objects through a _new_trade_objects copy. The rebuilt table
 * gains a cascading foreign key to organizations and keeps every existing column and row.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_14_15_Impl extends Migration {
  public AppDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    LoginUtils.executeAll(database, "ALTER TABLE `organizations` ADD COLUMN `email` TEXT DEFAULT NULL", "ALTER TABLE `organizations` ADD COLUMN `partnerKey` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `_new_trade_objects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `mdlp` TEXT, `address` TEXT, `tax_system_mask` INTEGER, `organization_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO `_new_trade_objects` (`id`,`name`,`kpp`,`mdlp`,`address`,`tax_system_mask`,`organization_id`) SELECT `id`,`name`,`kpp`,`mdlp`,`address`,`tax_system_mask`,`organization_id` FROM `trade_objects`");
    // The old table is dropped only after the copy is made, and the rename comes after the drop
    // because the name trade_objects must be free.
    database.execSQL("DROP TABLE `trade_objects`");
    database.execSQL("ALTER TABLE `_new_trade_objects` RENAME TO `trade_objects`");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_organization_id` ON `trade_objects` (`organization_id`)");
    // Fails the migration if a copied row's organization_id names no existing organization; null
    // organization_id values pass the check.
    DBUtil.foreignKeyCheck(database, "trade_objects");
  }
}
