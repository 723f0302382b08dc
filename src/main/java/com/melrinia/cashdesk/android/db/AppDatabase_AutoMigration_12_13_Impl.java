/*
 * Room migration from schema 12 to 13 that creates workplace_templates, whose rows belong to an
 * organization and are deleted with it when foreign keys are enforced. It also adds an index on
 * organization_id for those lookups.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_12_13_Impl extends Migration {
  public AppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `workplace_templates` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT, `changed` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_templates_organization_id` ON `workplace_templates` (`organization_id`)");
  }
}
