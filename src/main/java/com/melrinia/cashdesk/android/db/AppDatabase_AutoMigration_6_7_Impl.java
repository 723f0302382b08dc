/*
 * Moves the schema from version 6 to 7 by adding a nullable `main_payment_id` to `receipts` and
 * creating `blocked_nomenclature`. A row in the new table is deleted when the row it references in
 * `calretec`, `trade_objects` or `organizations` is deleted.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    // The primary key includes `created`. So the same nomenclature in the same trade object and
    // organization can be stored once for each distinct `created` value.
    LoginUtils.executeAll(database, "ALTER TABLE `receipts` ADD COLUMN `main_payment_id` INTEGER DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `blocked_nomenclature` (`organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `nomenclature_id` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`organization_id`, `trade_object_id`, `nomenclature_id`, `created`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_nomenclature_id` ON `blocked_nomenclature` (`nomenclature_id`)", "CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_trade_object_id` ON `blocked_nomenclature` (`trade_object_id`)");
    // With the two indexes above, each of the three foreign-key columns gets its own index.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_blocked_nomenclature_organization_id` ON `blocked_nomenclature` (`organization_id`)");
  }
}
