/*
 * Room-style data access for scanner images, with each operation run as a suspending call through
 * CoroutinesRoom.execute. insert writes a whole list inside one transaction. deleteAll runs a
 * pooled shared statement inside a transaction. getByStepAndOrder binds two numbers into a pooled
 * query and hands the cursor work to a separate callable.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScannerImagesDao_Impl implements ScannerImagesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ScannerImageEntity> __insertionAdapterOfScannerImageEntity;

  // Pooled statement paired as acquire() and release() inside deleteAll.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScannerImagesDao_Impl(AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScannerImageEntity = new ScannerImageEntityInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new ScannerImagesDeleteAllStatement(__db);
  }

  @Override
  public Object insert(final List<ScannerImageEntity> scannerImages,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is one transaction: if any element fails, setTransactionSuccessful is
          // skipped and endTransaction rolls back the rows already written, so either all are
          // stored or none are.
          __insertionAdapterOfScannerImageEntity.insert(scannerImages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens, and released in finally only after
        // endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // stepId binds to index 1 and order to index 2, as in the SQL.
  @Override
  public Object getByStepAndOrder(final int stepId, final long order,
      final Continuation<? super List<ScannerImageEntity>> continuation) {
    // order is quoted with backticks because ORDER is an SQL keyword and would not parse as a bare
    // column name.
    final String _sql = "SELECT * FROM scanner_images WHERE step_id = ? AND `order` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int stepId is widened to long for bindLong.
    _statement.bindLong(_argIndex, stepId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, order);
    // Lets cancelling the coroutine also cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // ScannerImagesByStepAndOrderCallable closes the cursor and releases this pooled query once it
    // has run.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ScannerImagesByStepAndOrderCallable(this, _statement), continuation);
  }
}
