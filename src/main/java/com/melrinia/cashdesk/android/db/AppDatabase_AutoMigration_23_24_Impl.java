/*
 * Upgrades the schema from version 23 to 24. Receipts gain a nullable internal_session column, and
 * new tables are created for receipt sessions, transactions, organization properties, receipt
 * templates and template pictures. The statements run in two LoginUtils.executeAll batches and one
 * direct execSQL, and each index comes after the table it covers.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_23_24_Impl extends Migration {
  public AppDatabase_AutoMigration_23_24_Impl() {
    super(23, 24);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Receipts created before this version keep NULL in internal_session. The transactions table
    // has no foreign key, so its receipt_id is not checked against receipts, and no row is removed
    // when a receipt is deleted.
    LoginUtils.executeAll(db, "ALTER TABLE `receipts` ADD COLUMN `internal_session` INTEGER DEFAULT NULL",
                                        "CREATE TABLE IF NOT EXISTS `receipt_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `external_id` INTEGER, `user_open_id` INTEGER NOT NULL, `user_\u0441lose_id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `device_identifier` TEXT NOT NULL, `internal_session` INTEGER NOT NULL, `external_session` INTEGER, `open` INTEGER NOT NULL, `closed` INTEGER, `sync_status` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                                        "CREATE INDEX IF NOT EXISTS `index_receipt_sessions_organization_id` ON `receipt_sessions` (`organization_id`)",
                                        "CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `card_reader_provider` TEXT NOT NULL, `receipt_id` INTEGER NOT NULL, `slip` TEXT NOT NULL, `terminal_id` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `transaction_time` INTEGER NOT NULL, `terminal_type` TEXT)"
    );

    // Rows in organization_properties and receipt_templates cascade away with their organization.
    // Each index here is listed right after its table, because it cannot be created before that
    // table exists.
    LoginUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `organization_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `property_key` TEXT, `value` TEXT, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                                        "CREATE INDEX IF NOT EXISTS `index_organization_properties_organization_id` ON `organization_properties` (`organization_id`)",
                                        "CREATE TABLE IF NOT EXISTS `receipt_templates` (`id` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `document_type` TEXT NOT NULL, `name` TEXT NOT NULL, `templates` TEXT NOT NULL, `created` INTEGER NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                                        "CREATE INDEX IF NOT EXISTS `index_receipt_templates_organization_id` ON `receipt_templates` (`organization_id`)"
    );

    // receipt_template_pictures is keyed by templateId but has no foreign key to
    // receipt_templates, so a picture row stays when its template is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_template_pictures` (`templateId` INTEGER, `file_name` TEXT, `media_type` TEXT, `picture` BLOB, `templates` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`templateId`))");
  }
}
