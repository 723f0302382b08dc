/*
 * Implements Room data access for the replace_symbols table, whose rows each hold a single symbol
 * column. The constructor builds an insertion adapter and a shared delete-all statement, and the
 * write methods reuse both. getAll reads every row on Room's read path. insertAll and deleteAll
 * each run inside one write transaction.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReplaceSymbolsDao_Impl implements ReplaceSymbolsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReplaceSymbolsEntity> __insertionAdapterOfReplaceSymbolsEntity;

  /**
   * A pooled DELETE statement that deleteAll borrows and returns on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReplaceSymbolsDao_Impl(AppDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfReplaceSymbolsEntity = new ReplaceSymbolsEntityInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new ReplaceSymbolsDeleteAllStatement(__db);
  }

  @Override
  public Object getAll(Continuation<? super List<ReplaceSymbolsEntity>> continuation) {
    final String _sql = "SELECT * FROM replace_symbols";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReplaceSymbolsEntity>>() {
      @Override
      public List<ReplaceSymbolsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          // Sized to the row count up front, and an empty table returns an empty list, not null.
          final List<ReplaceSymbolsEntity> _result = new ArrayList<ReplaceSymbolsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpSymbol;
            // A NULL symbol is kept as null in the entity instead of failing.
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            final ReplaceSymbolsEntity _item = new ReplaceSymbolsEntity(_tmpSymbol);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ReplaceSymbolsEntity> replaceSymbols,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes into one transaction, so if any row throws, the rows inserted
          // before it are rolled back too.
          __insertionAdapterOfReplaceSymbolsEntity.insert(replaceSymbols);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed before the transaction opens, and the finally block hands it back so later
        // deleteAll calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, and an already empty table still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is closed before the statement is released; without the success mark,
          // the delete is rolled back.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }
}
