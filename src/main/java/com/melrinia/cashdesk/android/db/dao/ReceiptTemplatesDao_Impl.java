/*
 * Implements the receipt template data access over Room and the receipt_templates table. The
 * constructor stores the database and builds the insertion adapter that insert() later reuses.
 * insert() runs that adapter inside a write transaction on Room's coroutine executor, and
 * insertAll hands off to the interface's default implementation. getById binds the id into a
 * SELECT, maps at most one row into an entity, and rebuilds the document type and template list
 * through the string-to-enum helper and the shared list converter. The three overridden methods
 * return Object, the coroutine result handed back through the continuation.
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

import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.ListConverter;
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReceiptTemplatesDao_Impl implements ReceiptTemplatesDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by every insert() call, so the prepared INSERT
   * statement is reused.
   */
  public final EntityInsertionAdapter<ReceiptTemplateEntity> __insertionAdapterOfReceiptTemplateEntity;

  /**
   * Turns the stored templates string back into a list when getById reads a row.
   */
  public final ListConverter __listConverter = ListConverter.INSTANCE;

  public ReceiptTemplatesDao_Impl(AppDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfReceiptTemplateEntity = new ReceiptTemplateEntityInsertionAdapter(this, __db);
    // The update adapter and the delete statement are created but not kept.
    new ReceiptTemplateEntityUpdateAdapter(this, __db);
    new ReceiptTemplatesDeleteByIdStatement(__db);
  }

  @Override
  public Object insertAll(final List<ReceiptTemplateEntity> receiptTemplates,
      Continuation<? super Unit> continuation) {
    // Passes this DAO to the interface's default body, so any inserts made there go through this
    // object's own methods.
    return ReceiptTemplatesDao.DefaultImpls.insertAll(ReceiptTemplatesDao_Impl.this, receiptTemplates, continuation);
  }

  @Override
  public Object insert(final ReceiptTemplateEntity receiptTemplateEntity,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable as a write on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReceiptTemplateEntity.insert(receiptTemplateEntity);
          // Only reached when the insert did not throw; endTransaction without this mark rolls the
          // row back instead of committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final long id, Continuation<? super ReceiptTemplateEntity> continuation) {
    final String _sql = "SELECT * FROM receipt_templates WHERE id = ?";
    // Taken from Room's query pool with room for one argument, and it must be released once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding is 1-based, so index 1 fills the only placeholder with the requested id.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read, and the signal lets a cancelled coroutine stop the running
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReceiptTemplateEntity>() {
      @Override
      public ReceiptTemplateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name; if any is missing from the result, the lookup throws
          // before a row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTemplates = CursorUtil.getColumnIndexOrThrow(_cursor, "templates");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
          final ReceiptTemplateEntity _result;
          // Only the first row is read, and an id with no row yields null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            // The flag is stored as an integer: 0 maps to false, while 1 or any other value maps
            // to true.
            _tmpVisible = _tmp != 0;
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final ReceiptTemplateDocumentType _tmpDocumentType;
            final String _tmp_1;
            // Read without a null check; a NULL column becomes a null string, which the enum
            // helper maps to null.
            _tmp_1 = _cursor.getString(_cursorIndexOfDocumentType);
            _tmpDocumentType = __ReceiptTemplateDocumentType_stringToEnum(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpTemplates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTemplates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTemplates);
            }
            // A NULL column stays a null list; otherwise the converter rebuilds the list from the
            // stored text.
            _tmpTemplates = _tmp_2 == null ? null : (List<String>) __listConverter.toList(_tmp_2);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpChanged;
            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
            _result = new ReceiptTemplateEntity(_tmpId,_tmpVisible,_tmpOrganizationId,_tmpDocumentType,_tmpName,_tmpTemplates,_tmpCreated,_tmpChanged);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Maps each constant to its exact name, for example WRITE_OFF_DOCUMENT to "WRITE_OFF_DOCUMENT".
   * Null gives null, and any constant not listed here throws IllegalArgumentException.
   */
  public static String __ReceiptTemplateDocumentType_enumToString(ReceiptTemplatesDao_Impl impl,
      final ReceiptTemplateDocumentType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case RECEIPT: return "RECEIPT";
        case PURCHASE_INVOICE_DOCUMENT: return "PURCHASE_INVOICE_DOCUMENT";
        case WRITE_OFF_DOCUMENT: return "WRITE_OFF_DOCUMENT";
        case INVENTORY_DOCUMENT: return "INVENTORY_DOCUMENT";
        case DISPLACEMENT_DOCUMENT: return "DISPLACEMENT_DOCUMENT";
        case PURCHASE_ORDER_DOCUMENT: return "PURCHASE_ORDER_DOCUMENT";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  private ReceiptTemplateDocumentType __ReceiptTemplateDocumentType_stringToEnum(
      final String _value) {
    // Checked first because a Java switch on a null String throws NullPointerException.
    if (_value == null) {
      return null;
    } else {
      // Matching is exact and case-sensitive, so "receipt" falls to the default branch and throws.
      switch (_value) {
        case "RECEIPT": return ReceiptTemplateDocumentType.RECEIPT;
        case "PURCHASE_INVOICE_DOCUMENT": return ReceiptTemplateDocumentType.PURCHASE_INVOICE_DOCUMENT;
        case "WRITE_OFF_DOCUMENT": return ReceiptTemplateDocumentType.WRITE_OFF_DOCUMENT;
        case "INVENTORY_DOCUMENT": return ReceiptTemplateDocumentType.INVENTORY_DOCUMENT;
        case "DISPLACEMENT_DOCUMENT": return ReceiptTemplateDocumentType.DISPLACEMENT_DOCUMENT;
        case "PURCHASE_ORDER_DOCUMENT": return ReceiptTemplateDocumentType.PURCHASE_ORDER_DOCUMENT;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
