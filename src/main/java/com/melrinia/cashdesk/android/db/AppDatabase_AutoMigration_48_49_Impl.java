/*
 * Moves the schema from version 48 to 49. It creates `valvotra_orders` with an index on its
 * organization link, and deleting an organization cascades to its orders. It also rebuilds
 * `document_registration_result` with two extra nullable integer columns by copying into
 * `_new_document_registration_result`, dropping the old table and renaming the copy.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_48_49_Impl extends Migration {
  public AppDatabase_AutoMigration_48_49_Impl() {
    super(48, 49);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    // The new `shift_number` and `receipt_number` columns are missing from the copy list, so every
    // migrated registration result has NULL in both. In `valvotra_orders`, only `refundDate` may be
    // NULL.
    LoginUtils.executeAll(database, "CREATE TABLE IF NOT EXISTS `valvotra_orders` (`id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `terminalId` TEXT NOT NULL, `subPartnerLogin` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `date` INTEGER NOT NULL, `refundDate` INTEGER, `amount` TEXT NOT NULL, `refundAmount` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_valvotra_orders_organization_id` ON `valvotra_orders` (`organization_id`)", "CREATE TABLE IF NOT EXISTS `_new_document_registration_result` (`document_id` INTEGER, `response` TEXT, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `shift_number` INTEGER, `receipt_number` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))", "INSERT INTO `_new_document_registration_result` (`document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`is_success`) SELECT `document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`is_success` FROM `document_registration_result`");
    // The drop must follow the copy, or the rows are lost. It must also precede the rename, which
    // needs the name free. An old row with NULL `is_success` would make the copy fail on the NOT
    // NULL constraint.
    database.execSQL("DROP TABLE `document_registration_result`");
    // Because `document_id` is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid, so a
    // later insert with a NULL id gets a generated one. The new table declares no indexes, so none
    // are recreated.
    database.execSQL("ALTER TABLE `_new_document_registration_result` RENAME TO `document_registration_result`");
  }
}
