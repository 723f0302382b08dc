/*
 * Holds a shared DELETE with no WHERE clause and nothing bound, so each run removes every row of
 * scanner_images.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ScannerImagesDeleteAllStatement extends SharedSQLiteStatement {
  public ScannerImagesDeleteAllStatement(AppDatabase database) {
    super(database);
  }

  public String createQuery() {
    return "DELETE FROM scanner_images";
  }
}
