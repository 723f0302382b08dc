/*
 * Room migration from schema 20 to 21 that creates purchase_order_documents and
 * purchase_order_items with their indexes. A document is deleted with its organization or its
 * trade object, and its items are deleted with the document. So, when foreign keys are enforced,
 * deleting an organization cascades down to the items.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_20_21_Impl extends Migration {
  public AppDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // document_date is NOT NULL with no default, so each insert must supply it, while
    // document_number, created and changed may be null.
    LoginUtils.executeAll(database, "CREATE TABLE IF NOT EXISTS `purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` INTEGER, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)", "CREATE TABLE IF NOT EXISTS `purchase_order_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT NOT NULL, `quantity` TEXT NOT NULL, `amount` TEXT NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `purchase_order_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_purchase_order_items_document_id` ON `purchase_order_items` (`document_id`)");
  }
}
