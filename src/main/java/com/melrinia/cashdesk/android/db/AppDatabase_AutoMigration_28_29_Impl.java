/*
 * Upgrades the schema from version 28 to 29 by rebuilding the good table. A copy with the new
 * foreign keys is created and filled, the old table is dropped and the copy is renamed. The
 * indexes are then rebuilt, and a foreign key check runs last.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_28_29_Impl extends Migration {
  public AppDatabase_AutoMigration_28_29_Impl() {
    super(28, 29);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The rebuild drops the foreign key from `good` to `calretec`, so stock rows stay when a
    // product is deleted. The trade object cascade is kept.
    LoginUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `_new_good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                                        "INSERT INTO `_new_good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) SELECT `nomenclature_id`,`trade_object_id`,`quantity`,`changed` FROM `good`",
                                        "DROP TABLE `good`",
                                        "ALTER TABLE `_new_good` RENAME TO `good`");

    // Dropping the old good table also dropped its indexes, so both are recreated on the renamed
    // table under the same names.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
    // Fails the migration if any copied row has a trade_object_id with no matching trade object.
    DBUtil.foreignKeyCheck(db, "good");
  }
}
