/*
 * Room data access for the document_registration_result table, with each method handing its work
 * to CoroutinesRoom.execute so the caller's Continuation resumes when the database work finishes.
 * Both write paths, the single insert and deleteByDocumentId, run on Room's transactional path and
 * wrap their statement in beginTransaction, setTransactionSuccessful and endTransaction. getAll
 * runs outside a transaction with a cancellation signal and turns each cursor row into an entity.
 * The database, the insertion adapter and the shared delete statement are created once in the
 * constructor and reused by every call. The list insert reuses the interface's default body inside
 * a single withTransaction block.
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
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabaseKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DocumentRegistrationResultsDao_Impl implements DocumentRegistrationResultsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DocumentRegistrationResultEntity> __insertionAdapterOfDocumentRegistrationResultEntity;

  /**
   * Used only by getAll, to turn the fiscal_amount text column back into a BigDecimal.
   */
  public final BigDecimalConverter __bigDecimalConverter = BigDecimalConverter.INSTANCE;

  /**
   * One compiled DELETE reused across calls; each use must pair acquire with release so the
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByDocumentId;

  public DocumentRegistrationResultsDao_Impl(AppDatabase __db) {
    this.__db = __db;
    // The adapter receives this DAO as well as the database, and is built once and reused by every
    // single-entity insert.
    this.__insertionAdapterOfDocumentRegistrationResultEntity = new DocumentRegistrationResultEntityInsertionAdapter(this, __db);
    // The delete-all statement is created but not kept.
    new DocumentRegistrationResultsDeleteAllStatement(__db);
    this.__preparedStmtOfDeleteByDocumentId = new DocumentRegistrationResultsDeleteByDocumentIdStatement(__db);
  }

  @Override
  public Object insert(final DocumentRegistrationResultEntity entity, final Continuation<? super Unit> continuation) {
    // The true flag sends this block through Room's transaction path, matching the explicit
    // transaction opened inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block then rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDocumentRegistrationResultEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByDocumentId(final long documentId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before binding, so the bound id belongs to this call until
        // it is released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDocumentId.acquire();
        // SQLite parameters are numbered from 1, so the single placeholder for the document id is
        // index 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, documentId);
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; deleting an id with no rows still ends
          // successfully.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so a thrown exception never
          // leaves the shared statement held.
          __preparedStmtOfDeleteByDocumentId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<DocumentRegistrationResultEntity>> continuation) {
    final String _sql = "SELECT * FROM document_registration_result";
    // The query has no placeholders, so zero arguments are requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DocumentRegistrationResultEntity>>() {
      @Override
      public List<DocumentRegistrationResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfKkmId = CursorUtil.getColumnIndexOrThrow(_cursor, "kkm_id");
          final int _cursorIndexOfFiscalDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_document");
          final int _cursorIndexOfFiscalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_amount");
          final int _cursorIndexOfFiscalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_time");
          final int _cursorIndexOfFiscalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_sign");
          final int _cursorIndexOfFiscalDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_drive");
          final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_number");
          final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_success");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<DocumentRegistrationResultEntity> _result = new ArrayList<DocumentRegistrationResultEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentRegistrationResultEntity _item;
            final Long _tmpDocumentId;
            // Each nullable column is checked with isNull first, so a NULL stays null in the
            // entity instead of being read as 0.
            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
              _tmpDocumentId = null;
            } else {
              _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
            }
            final String _tmpResponse;
            if (_cursor.isNull(_cursorIndexOfResponse)) {
              _tmpResponse = null;
            } else {
              _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            }
            final Long _tmpKkmId;
            if (_cursor.isNull(_cursorIndexOfKkmId)) {
              _tmpKkmId = null;
            } else {
              _tmpKkmId = _cursor.getLong(_cursorIndexOfKkmId);
            }
            final Long _tmpFiscalDocument;
            if (_cursor.isNull(_cursorIndexOfFiscalDocument)) {
              _tmpFiscalDocument = null;
            } else {
              _tmpFiscalDocument = _cursor.getLong(_cursorIndexOfFiscalDocument);
            }
            final BigDecimal _tmpFiscalAmount;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFiscalAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFiscalAmount);
            }
            // The converter is called even when the column was NULL, with null as its argument.
            _tmpFiscalAmount = __bigDecimalConverter.toBigDecimal(_tmp);
            final Long _tmpFiscalTime;
            if (_cursor.isNull(_cursorIndexOfFiscalTime)) {
              _tmpFiscalTime = null;
            } else {
              _tmpFiscalTime = _cursor.getLong(_cursorIndexOfFiscalTime);
            }
            final Long _tmpFiscalSign;
            if (_cursor.isNull(_cursorIndexOfFiscalSign)) {
              _tmpFiscalSign = null;
            } else {
              _tmpFiscalSign = _cursor.getLong(_cursorIndexOfFiscalSign);
            }
            final Long _tmpFiscalDrive;
            if (_cursor.isNull(_cursorIndexOfFiscalDrive)) {
              _tmpFiscalDrive = null;
            } else {
              _tmpFiscalDrive = _cursor.getLong(_cursorIndexOfFiscalDrive);
            }
            final Long _tmpShiftNumber;
            if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
              _tmpShiftNumber = null;
            } else {
              _tmpShiftNumber = _cursor.getLong(_cursorIndexOfShiftNumber);
            }
            final Long _tmpReceiptNumber;
            if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
              _tmpReceiptNumber = null;
            } else {
              _tmpReceiptNumber = _cursor.getLong(_cursorIndexOfReceiptNumber);
            }
            final boolean _tmpIsSuccess;
            final int _tmp_1;
            // is_success is read with no null check; any nonzero integer becomes true, so 1 gives
            // true and 0 gives false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSuccess);
            _tmpIsSuccess = _tmp_1 != 0;
            // Arguments follow the entity constructor's parameter order, not cursor order, so
            // adding a column means updating both this call and the index lookups above.
            _item = new DocumentRegistrationResultEntity(_tmpDocumentId,_tmpResponse,_tmpKkmId,_tmpFiscalDocument,_tmpFiscalAmount,_tmpFiscalTime,_tmpFiscalSign,_tmpFiscalDrive,_tmpShiftNumber,_tmpReceiptNumber,_tmpIsSuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Runs the interface's default insert of a list inside one transaction, so either all results
   * are stored or none.
   */
  @Override
  public Object insert(final List<DocumentRegistrationResultEntity> results, final Continuation<? super Unit> continuation) {
    // withTransaction keeps the transaction open across the suspending default body, which a plain
    // beginTransaction block could not do.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> c) {
        // Passing this DAO means any DAO calls made by the default body go through this class
        // inside the open transaction.
        return DocumentRegistrationResultsDao.DefaultImpls.insert(DocumentRegistrationResultsDao_Impl.this, results, c);
      }
    }, continuation);
  }
}
