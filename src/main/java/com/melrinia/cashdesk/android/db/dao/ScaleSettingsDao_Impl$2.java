package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

/**
 * Deletes one row by id. The id is bound at index 1.
 */
class ScaleSettingsDao_Impl$2 extends SharedSQLiteStatement {
  public ScaleSettingsDao_Impl$2(AppDatabase database) {
    super(database);
  }

  public String createQuery() {
    return "DELETE FROM scale_settings WHERE id = ?";
  }
}
