/*
 * Upgrades the schema from version 22 to 23 by creating tables for read notifications, inventory
 * documents and inventory items, plus an index on each inventory table. Most statements go through
 * LoginUtils.executeAll, and the item index is issued directly afterwards. Every statement uses IF
 * NOT EXISTS, so a table or index that is already present is left as it is.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_22_23_Impl extends Migration {
  public AppDatabase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Order matters here: inventory_items references inventory_documents, so the document table is
    // created first. When foreign keys are enforced, deleting a user, trade object or organization
    // cascades to these rows, and deleting a document removes its items.
    LoginUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `read_notifications_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `inventory_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `visible` INTEGER NOT NULL, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_inventory_documents_organization_id` ON `inventory_documents` (`organization_id`)",
        "CREATE TABLE IF NOT EXISTS `inventory_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `is_weight` INTEGER NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `inventory_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );

    // The item index can only be built once inventory_items exists, so it follows the batch above.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_items_document_id` ON `inventory_items` (`document_id`)");
  }
}
