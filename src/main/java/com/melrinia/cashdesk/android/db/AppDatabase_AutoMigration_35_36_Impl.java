/*
 * Upgrades the schema from version 35 to 36 by adding three tables: displacement_documents,
 * displacement_items (each item points to a document) and a general documents table. Each table
 * gets an index on its foreign-key column, and no existing data changes.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_35_36_Impl extends Migration {
  public AppDatabase_AutoMigration_35_36_Impl() {
    super(35, 36);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // displacement_documents must be created before displacement_items, because document_id
    // references it. Deleting a document cascades to its items, and deleting an organization
    // cascades to its documents. The amount, price and quantity columns are TEXT.
    LoginUtils.executeAll(db,
        "CREATE TABLE IF NOT EXISTS `displacement_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id_from` TEXT NOT NULL, `trade_object_id_to` TEXT NOT NULL, `document_number` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `description` TEXT, `accepted_user_id` INTEGER, `acceptedPerson` TEXT, `related_documents` TEXT NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_displacement_documents_organization_id` ON `displacement_documents` (`organization_id`)",
        "CREATE TABLE IF NOT EXISTS `displacement_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `nomenclature_features` TEXT, `accepted_quantity` TEXT, `remain_quantity` TEXT, FOREIGN KEY(`document_id`) REFERENCES `displacement_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_displacement_items_document_id` ON `displacement_items` (`document_id`)");
    // documents keeps items, histories, attributes and related documents in TEXT columns of the
    // row itself. is_sent and from_server default to 0, so inserts that omit them still satisfy
    // NOT NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `receiver_trade_object_id` TEXT, `user_id` INTEGER, `responsible_person` TEXT, `document_type` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER, `status` TEXT NOT NULL, `note` TEXT, `contractor_id` INTEGER, `automatically` INTEGER, `related_documents` TEXT, `attributes` TEXT, `items` TEXT, `histories` TEXT, `is_sent` INTEGER NOT NULL DEFAULT 0, `from_server` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Indexes organization_id, the column that the cascade from organizations matches on.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_documents_organization_id` ON `documents` (`organization_id`)");
  }
}
