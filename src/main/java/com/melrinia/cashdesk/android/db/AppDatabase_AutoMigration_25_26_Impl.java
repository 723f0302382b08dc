/*
 * Upgrades the schema from version 25 to 26. It creates the good stock table and rebuilds
 * composite_goods with two extra columns and foreign keys to calretec. The rebuild creates
 * _new_composite_goods, copies the rows, drops the old table and renames the new one, then checks
 * the foreign keys on the result.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_25_26_Impl extends Migration {
  public AppDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    LoginUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                                        "CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)",
                                        "CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)",
                                        "CREATE TABLE IF NOT EXISTS `_new_composite_goods` (`nomenclature_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `quantity` TEXT, `link_id` INTEGER, `price` TEXT, PRIMARY KEY(`nomenclature_id`, `parent_id`, `type`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
    );

    // Only the four old columns are copied, so link_id and price start as NULL in every migrated
    // row. If old rows share the same nomenclature_id, parent_id and type, they break the new
    // primary key and the insert fails. The index is created after the rename because it names
    // composite_goods.
    LoginUtils.executeAll(db, "INSERT INTO `_new_composite_goods` (`nomenclature_id`,`parent_id`,`type`,`quantity`) SELECT `nomenclature_id`,`parent_id`,`type`,`quantity` FROM `composite_goods`",
                                         "DROP TABLE `composite_goods`",
                                         "ALTER TABLE `_new_composite_goods` RENAME TO `composite_goods`",
                                         "CREATE INDEX IF NOT EXISTS `index_composite_goods_parent_id` ON `composite_goods` (`parent_id`)"
    );

    // Room's check reports any copied row whose nomenclature_id or parent_id has no match in
    // calretec. Such a row fails the migration instead of staying in the table.
    DBUtil.foreignKeyCheck(db, "composite_goods");
  }
}
