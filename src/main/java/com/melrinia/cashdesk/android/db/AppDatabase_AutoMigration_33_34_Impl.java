/*
 * Upgrades the database schema from version 33 to 34 by rebuilding purchase_order_documents. A new
 * table is created with the target columns and foreign keys, every row is copied across, the old
 * table is dropped, and the new one is renamed into its place. The organization_id index is then
 * recreated and the foreign keys are checked, and both steps must come after the rename.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_33_34_Impl extends Migration {
  public AppDatabase_AutoMigration_33_34_Impl() {
    super(33, 34);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // Order matters here: the copy must run before the drop and the rename only after it, so
    // existing ids and data survive under the original table name.
    LoginUtils.executeAll(db,
        "CREATE TABLE IF NOT EXISTS `_new_purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "INSERT INTO `_new_purchase_order_documents` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent`) SELECT `id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent` FROM `purchase_order_documents`",
        "DROP TABLE `purchase_order_documents`",
        "ALTER TABLE `_new_purchase_order_documents` RENAME TO `purchase_order_documents`");
    // In SQLite, dropping the old table also drops its indexes, so this index has to be created
    // again on the renamed table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)");
    // Room's check throws if any copied row refers to a missing organization or trade object,
    // which fails the upgrade.
    DBUtil.foreignKeyCheck(db, "purchase_order_documents");
  }
}
