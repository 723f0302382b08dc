/*
 * Upgrades the schema from version 34 to 35 by adding two tables, crpt_logs and mark_code_cz. Each
 * is tied to organizations by a cascading foreign key and indexed on organization_id, and no
 * existing table or row is touched.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

class AppDatabase_AutoMigration_34_35_Impl extends Migration {
  public AppDatabase_AutoMigration_34_35_Impl() {
    super(34, 35);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // IF NOT EXISTS keeps each statement from failing when the table or index is already there.
    // Deleting an organization deletes its rows in both tables.
    LoginUtils.executeAll(db,
        "CREATE TABLE IF NOT EXISTS `crpt_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `error_message` TEXT NOT NULL, `created` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_crpt_logs_organization_id` ON `crpt_logs` (`organization_id`)",
        "CREATE TABLE IF NOT EXISTS `mark_code_cz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `mark_code_info` TEXT NOT NULL, `raw_code` TEXT NOT NULL, `changed` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_mark_code_cz_organization_id` ON `mark_code_cz` (`organization_id`)");
  }
}
