package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

/**
 * Deletes every row; deleteAll acquires and releases it on each call.
 */
class KegOpeningDao_Impl$4 extends SharedSQLiteStatement {
  public KegOpeningDao_Impl$4(AppDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM keg_opening";
  }
}
