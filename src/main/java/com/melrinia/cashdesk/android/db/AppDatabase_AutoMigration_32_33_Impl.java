/*
 * Upgrades the schema from version 32 to 33 by rebuilding purchase_invoice_item so that
 * vendor_code is TEXT instead of INTEGER. One LoginUtils.executeAll batch does the work in order:
 * it creates the new table, copies every column including id, drops the old table and renames the
 * copy.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_32_33_Impl extends Migration {
  public AppDatabase_AutoMigration_32_33_Impl() {
    super(32, 33);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Because the column has TEXT affinity, SQLite stores each copied numeric vendor_code as text,
    // so 12345 becomes '12345', and NULL stays NULL. The drop must come before the rename, since
    // the rename needs the name to be free.
    LoginUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS `_new_purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)",
                                        "INSERT INTO `_new_purchase_invoice_item` (`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`) SELECT `id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features` FROM `purchase_invoice_item`",
                                        "DROP TABLE `purchase_invoice_item`",
                                        "ALTER TABLE `_new_purchase_invoice_item` RENAME TO `purchase_invoice_item`"
    );
  }
}
