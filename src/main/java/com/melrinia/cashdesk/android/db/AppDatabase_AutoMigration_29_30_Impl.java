/*
 * Upgrades the schema from version 29 to 30. Receipts gain a nullable main_receipt_id column, and
 * purchase_invoice_item is rebuilt so that nomeclatures_features accepts NULL. The rebuild creates
 * _new_purchase_invoice_item, copies every column including id and drops the old table, then
 * renames the copy in a separate execSQL call.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_29_30_Impl extends Migration {
  public AppDatabase_AutoMigration_29_30_Impl() {
    super(29, 30);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Copying id keeps each item's id unchanged. The other columns keep their types, and the only
    // change is that nomeclatures_features no longer has a NOT NULL rule.
    LoginUtils.executeAll(db, "ALTER TABLE `receipts` ADD COLUMN `main_receipt_id` TEXT DEFAULT NULL",
                                        "CREATE TABLE IF NOT EXISTS `_new_purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` INTEGER, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)",
                                        "INSERT INTO `_new_purchase_invoice_item` (`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`) SELECT `id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features` FROM `purchase_invoice_item`",
                                        "DROP TABLE `purchase_invoice_item`"
    );

    // The rename must come after the drop, because the target name is free only once the old table
    // is gone.
    db.execSQL("ALTER TABLE `_new_purchase_invoice_item` RENAME TO `purchase_invoice_item`");
  }
}
