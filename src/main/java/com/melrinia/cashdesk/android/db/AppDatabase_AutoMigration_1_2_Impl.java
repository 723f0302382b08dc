/*
 * Room migration from schema 1 to 2 that creates loyalties, whose rows must reference an
 * organization and are deleted with it when foreign keys are enforced. It also adds an index on
 * organization_id.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `loyalties` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `loyalty` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_loyalties_organization_id` ON `loyalties` (`organization_id`)");
  }
}
