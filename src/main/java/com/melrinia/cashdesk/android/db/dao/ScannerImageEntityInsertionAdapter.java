package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity;

/**
 * Binds one ScannerImageEntity in the column order of createQuery.
 */
class ScannerImageEntityInsertionAdapter extends EntityInsertionAdapter<ScannerImageEntity> {
  public void bind(SupportSQLiteStatement stmt, ScannerImageEntity value) {
    stmt.bindLong(1, value.getScannerStepId());
    if (value.getStepId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getStepId());
    }

    stmt.bindLong(3, value.getOrder());
    if (value.getImage() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindBlob(4, value.getImage());
    }

  }

  public String createQuery() {
    // A scannerStepId of 0 is sent as NULL. OR REPLACE overwrites a row that clashes with any
    // other value.
    return "INSERT OR REPLACE INTO `scanner_images` (`scannerStepId`,`step_id`,`order`,`image`) VALUES (nullif(?, 0),?,?,?)";
  }

  public ScannerImageEntityInsertionAdapter(AppDatabase database) {
    super(database);
  }
}
