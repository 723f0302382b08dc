package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ScannerImagesDao_Impl$2 extends SharedSQLiteStatement {
  public ScannerImagesDao_Impl$2(AppDatabase database) {
    super(database);
  }

  public String createQuery() {
    return "DELETE FROM scanner_images";
  }
}
