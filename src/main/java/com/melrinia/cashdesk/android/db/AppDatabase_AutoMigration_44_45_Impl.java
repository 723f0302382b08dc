package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_44_45_Impl extends Migration {
  public AppDatabase_AutoMigration_44_45_Impl() {
    super(44, 45);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase db) {
    // Both columns are nullable, so calretec stored before this upgrade read NULL for
    // expiration and expirationDate.
    db.execSQL("ALTER TABLE `calretec` ADD COLUMN `expiration` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `calretec` ADD COLUMN `expirationDate` INTEGER DEFAULT NULL");
  }
}
