/*
 * Upgrades the schema from version 26 to 27 by adding columns to trade_objects, calretec,
 * terminal_settings and workplaces. It also creates the action_nomenclature and
 * document_registration_result tables. The work is split into two LoginUtils.executeAll batches,
 * and the action_nomenclature index follows its table in the second batch.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_26_27_Impl extends Migration {
  public AppDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  @Override
  public final void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows take the defaults, so usage becomes 1 and slipType becomes 'TWO'. SQLite needs
    // these defaults to add the NOT NULL columns.
    LoginUtils.executeAll(db, "ALTER TABLE `trade_objects` ADD COLUMN `url` TEXT DEFAULT NULL",
                                        "ALTER TABLE `calretec` ADD COLUMN `usage` INTEGER NOT NULL DEFAULT 1",
                                        "ALTER TABLE `terminal_settings` ADD COLUMN `slipType` TEXT NOT NULL DEFAULT 'TWO'",
                                        "ALTER TABLE `workplaces` ADD COLUMN `orderNumber` INTEGER DEFAULT NULL"
    );

    // action_nomenclature is keyed by action_id plus nomenclature_id, so a product appears only
    // once per action. Its rows cascade away when the referenced calretec row is deleted.
    LoginUtils.executeAll(db, "ALTER TABLE `workplaces` ADD COLUMN `orderNumberUpdateTime` INTEGER DEFAULT NULL",
                                        "CREATE TABLE IF NOT EXISTS `action_nomenclature` (`action_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`action_id`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                                        "CREATE INDEX IF NOT EXISTS `index_action_nomenclature_action_id_nomenclature_id` ON `action_nomenclature` (`action_id`, `nomenclature_id`)",
                                        "CREATE TABLE IF NOT EXISTS `document_registration_result` (`document_id` INTEGER, `response` TEXT NOT NULL, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))"
    );
  }
}
