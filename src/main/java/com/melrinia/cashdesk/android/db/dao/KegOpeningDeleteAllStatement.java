package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

/**
 * Deletes every row; deleteAll acquires and releases it on each call.
 */
class KegOpeningDeleteAllStatement extends SharedSQLiteStatement {
  public KegOpeningDeleteAllStatement(AppDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM keg_opening";
  }
}
