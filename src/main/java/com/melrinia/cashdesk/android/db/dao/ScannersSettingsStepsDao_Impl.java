/*
 * Implements the scanner setting step DAO on Room with a transactional batch insert and two reads,
 * one by scanner id and one by step id. Each method wraps its database work in a Callable and
 * hands it to CoroutinesRoom.execute, so the caller's Continuation receives the result once that
 * work finishes. Each read acquires a pooled RoomSQLiteQuery, maps cursor rows column by column
 * into ScannerSettingStepEntity objects, and releases the cursor and query in a finally block.
 * Image lists are stored as JSON text, written by the insertion adapter and turned back into lists
 * by ScannerSettingImageListConverter.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.ScannerSettingImageListConverter;
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScannersSettingsStepsDao_Impl implements ScannersSettingsStepsDao {
   public final RoomDatabase __db;
   /**
    * One adapter serves every insert call and binds each entity into the insert-or-replace
    * statement defined by ScannerSettingStepInsertionAdapter.
    */
   public final EntityInsertionAdapter<ScannerSettingStepEntity> __insertionAdapterOfScannerSettingStepEntity;
   public final ScannerSettingImageListConverter converter = ScannerSettingImageListConverter.INSTANCE;

   public ScannersSettingsStepsDao_Impl(AppDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfScannerSettingStepEntity = new ScannerSettingStepInsertionAdapter(this, __db);
      new ScannerSettingStepUpdateAdapter(this, __db);
      new ScannerSettingStepDeleteStatement(__db);
   }

   @Override
   public final Object insert(List<ScannerSettingStepEntity> model, Continuation<? super Unit> continuation) {
      Callable<Unit> _callable = new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Wrapping the batch in one transaction makes the whole list all-or-nothing. If any
            // row throws, endTransaction runs without setTransactionSuccessful, and the rows
            // already written from the same list are rolled back.
            __db.beginTransaction();
            try {
               __insertionAdapterOfScannerSettingStepEntity.insert(model);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      };
      // The true flag tells Room the callable runs inside a transaction. The method suspends, and
      // the caller resumes with Unit once the insert commits.
      return CoroutinesRoom.execute(this.__db, true, _callable, continuation);
   }

   @Override
   public final Object getByScannerId(long scannerId, Continuation<? super List<ScannerSettingStepEntity>> continuation) {
      // The query comes from Room's shared pool with one argument slot. It must be released, which
      // the finally block does after the cursor closes.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanners_settings_steps WHERE scanner_id = ?", 1);
      _statement.bindLong(1, scannerId);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      Callable<List<ScannerSettingStepEntity>> _callable = new Callable<List<ScannerSettingStepEntity>>() {
         @Override
         public List<ScannerSettingStepEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(ScannersSettingsStepsDao_Impl.this.__db, _statement, false, null);

            List<ScannerSettingStepEntity> _result;
            try {
               // Column indexes are looked up by name once per query. getColumnIndexOrThrow throws
               // if a column is missing, so a renamed column fails loudly instead of being read
               // wrongly.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
               int _cursorIndexOfScannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanner_id");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
               // The list is pre-sized to the row count. With no matching rows the loop never
               // runs, and an empty list is returned rather than null.
               _result = new ArrayList<>(_cursor.getCount());

               // For scanner id 3 with two step rows, the loop runs twice and returns two entities
               // in cursor order. The query has no ORDER BY, so the order column does not sort the
               // result.
               while(_cursor.moveToNext()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                  long _tmpScannerId = _cursor.getLong(_cursorIndexOfScannerId);
                  String _tmpTitle;
                  // The title and description columns are checked with isNull before reading,
                  // which keeps NULL distinct from empty text.
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfImageList)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfImageList);
                  }

                  // The converter parses the stored JSON text, which may be null, back into image
                  // objects for the entity.
                  List _tmpImageList = ScannerSettingImageListConverter.toScannerSettingImageList(_tmp);
                  _result.add(new ScannerSettingStepEntity(_tmpId, _tmpOrder, _tmpScannerId, _tmpTitle, _tmpDescription, _tmpImageList));
               }
            } finally {
               // The cursor is closed before the statement is released, and both are freed even
               // when a column lookup throws.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      };
      // The false flag means no transaction is opened. The cancellation signal is passed to Room
      // so that the read is tied to coroutine cancellation.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Object getById(long id, Continuation<? super ScannerSettingStepEntity> continuation) {
      // This follows the same pattern as getByScannerId, but at most one entity comes back.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scanners_settings_steps WHERE id = ?", 1);
      _statement.bindLong(1, id);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      Callable<ScannerSettingStepEntity> _callable = new Callable<ScannerSettingStepEntity>() {
         @Override
         public ScannerSettingStepEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(ScannersSettingsStepsDao_Impl.this.__db, _statement, false, null);

            // The result stays null when no row has the requested id, so a lookup for a missing id
            // 7 resumes the caller with null.
            ScannerSettingStepEntity _result = null;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
               int _cursorIndexOfScannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanner_id");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
               // Only the first row is read, and any later rows returned by the query are ignored.
               if (_cursor.moveToFirst()) {
                  long _tmpId = _cursor.getLong(_cursorIndexOfId);
                  int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                  long _tmpScannerId = _cursor.getLong(_cursorIndexOfScannerId);
                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfImageList)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfImageList);
                  }

                  // The image list is decoded the same way as in getByScannerId.
                  List _tmpImageList = ScannerSettingImageListConverter.toScannerSettingImageList(_tmp);
                  _result = new ScannerSettingStepEntity(_tmpId, _tmpOrder, _tmpScannerId, _tmpTitle, _tmpDescription, _tmpImageList);
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      };
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, _callable, continuation);
   }
}
