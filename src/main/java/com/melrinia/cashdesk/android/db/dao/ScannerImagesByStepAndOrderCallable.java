/*
 * Turns the cursor of a prepared scanner image query into a list of ScannerImageEntity objects,
 * one for each row, in cursor order. call runs the query against the database the DAO holds and
 * maps the four columns by name. It then closes the cursor and releases the statement once the
 * rows are read.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the result of getByStepAndOrder: every matching row, an empty list when none matches.
 */
class ScannerImagesByStepAndOrderCallable implements Callable<List<ScannerImageEntity>> {
  public final ScannerImagesDao_Impl dao;
  public final RoomSQLiteQuery _statement;

  public List<ScannerImageEntity> call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);

    byte[] _tmpImage;
    List<ScannerImageEntity> _result = new ArrayList<>();
    try {
      // Each lookup throws if the column is missing from the result, so a query that leaves one
      // out fails before any row is read.
      int _cursorIndexOfScannerStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerStepId");
      int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "step_id");
      int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      while (_cursor.moveToNext()) {
        long _tmpScannerStepId;
        _tmpScannerStepId = _cursor.getLong(_cursorIndexOfScannerStepId);
        Long _tmpStepId;
        // step_id may be NULL, so it is read into a Long that stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfStepId)) {
          _tmpStepId = null;
        } else {
          _tmpStepId = _cursor.getLong(_cursorIndexOfStepId);
        }

        int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        // A NULL image stays null rather than becoming an empty array.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }

        _result.add(new ScannerImageEntity(_tmpScannerStepId, _tmpStepId, _tmpOrder, _tmpImage));
      }
    } finally {
      // Because this is in finally, the cursor is freed and the statement is returned even when
      // mapping a row throws.
      _cursor.close();
      this._statement.release();
    }

    return _result;
  }

  public ScannerImagesByStepAndOrderCallable(ScannerImagesDao_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }
}
