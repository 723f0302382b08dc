package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

/**
 * Deletes one row by id; its single placeholder is index 1.
 */
class KegOpeningDeleteByIdStatement extends SharedSQLiteStatement {
  public KegOpeningDeleteByIdStatement(AppDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM keg_opening WHERE id = ?";
  }
}
