/*
 * Upgrades the schema from version 24 to 25 by creating the purchase_invoices table and the
 * purchase_invoice_item table. Neither table has a foreign key or an index, so an item's
 * document_id is not checked against an invoice, and deleting an invoice leaves its items in
 * place.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_24_25_Impl extends Migration {
  public AppDatabase_AutoMigration_24_25_Impl() {
    super(24, 25);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `document_number` TEXT NOT NULL, `responsible_person` TEXT, `description` TEXT, `related_documents` TEXT NOT NULL, `contractor_id` INTEGER, `accepted_with_difference` INTEGER NOT NULL, `purchase_amount` TEXT, `selling_amount` TEXT, `automatically` INTEGER NOT NULL)");
    // nomeclatures_features is NOT NULL here, so every item insert must supply it. The 29 to 30
    // step rebuilds this table to allow NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` INTEGER, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT NOT NULL)");
  }
}
