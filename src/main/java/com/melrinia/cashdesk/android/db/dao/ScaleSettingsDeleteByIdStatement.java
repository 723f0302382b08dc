package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

/**
 * Deletes one row by id. The id is bound at index 1.
 */
class ScaleSettingsDeleteByIdStatement extends SharedSQLiteStatement {
  public ScaleSettingsDeleteByIdStatement(AppDatabase database) {
    super(database);
  }

  public String createQuery() {
    return "DELETE FROM scale_settings WHERE id = ?";
  }
}
