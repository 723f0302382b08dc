/*
 * Room-style data access for scale settings, with each operation run through
 * CoroutinesRoom.execute as a suspending call. insert writes one ScaleSettingEntity inside a
 * transaction. deleteByOrganization runs a pooled shared delete statement bound to an organization
 * id. getByOrganization reads the matching rows and maps each cursor row into a
 * ScaleSettingEntity, turning the stored info text into a DeviceVendorInfo through the shared
 * converter. The constructor builds the adapter and statements that these methods reuse, so every
 * method depends on it having run.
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

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.DeviceVendorInfoConverter;
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleSettingsDao_Impl implements ScaleSettingsDao {
  // Database that every operation runs on; its beginTransaction/endTransaction pairs wrap both
  // writes.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ScaleSettingEntity> __insertionAdapterOfScaleSettingEntity;

  // Used only when reading: getByOrganization passes the raw info string to it, null included, and
  // it returns the DeviceVendorInfo for the entity.
  public final DeviceVendorInfoConverter __deviceVendorInfoConverter = DeviceVendorInfoConverter.INSTANCE;

  // Pooled statement: each acquire() in deleteByOrganization is paired with a release() in a
  // finally block, so the statement returns to the pool even when the delete throws.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByOrganization;

  public ScaleSettingsDao_Impl(AppDatabase __db) {
    this.__db = __db;
    // The adapter receives this DAO. Field initializers run before the constructor body, so
    // __deviceVendorInfoConverter is already set when the adapter gets the reference.
    this.__insertionAdapterOfScaleSettingEntity = new ScaleSettingEntityInsertionAdapter(this, __db);
    // The delete-by-id statement is created but not kept.
    new ScaleSettingsDeleteByIdStatement(__db);
    this.__preparedStmtOfDeleteByOrganization = new ScaleSettingsDeleteByOrganizationStatement(__db);
  }

  @Override
  public Object insert(final ScaleSettingEntity scaleSettingEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a transaction; the result reaches the caller through the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfScaleSettingEntity.insert(scaleSettingEntity);
          // Reached only if insert did not throw, so endTransaction in the finally block commits
          // on success and rolls back on an exception.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByOrganization(final String organizationId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. It is released only
        // after endTransaction, so it is not handed back while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrganization.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL rather than as a string.
        if (organizationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, organizationId);
        }
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; the method only reports completion with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByOrganization.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByOrganization(final String organizationId,
      final Continuation<? super List<ScaleSettingEntity>> continuation) {
    final String _sql = "SELECT * FROM scale_settings \n"
            + "         WHERE organization_id = ?";
    // Pooled query sized for one argument. It is released in the finally block inside call(),
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id, the condition organization_id = NULL is never true in SQLite, so the list
    // comes back empty.
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    // Lets cancelling the coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag reads without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScaleSettingEntity>>() {
      @Override
      public List<ScaleSettingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in SELECT * does not matter. A missing
          // column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
          final int _cursorIndexOfAsync = CursorUtil.getColumnIndexOrThrow(_cursor, "async_connect");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          // Capacity is preset from the row count; zero rows gives an empty list, not null.
          final List<ScaleSettingEntity> _result = new ArrayList<ScaleSettingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScaleSettingEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpArtifactId;
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null;
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
            }
            final boolean _tmpAsync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAsync);
            // async_connect is stored as an integer: 0 maps to false, and any other value, such as
            // 1 or 2, maps to true.
            _tmpAsync = _tmp != 0;
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final DeviceVendorInfo _tmpInfo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInfo);
            }
            // The converter runs even when the column is NULL, so the converter decides what a
            // missing info value becomes.
            _tmpInfo = __deviceVendorInfoConverter.toDeviceVendorInfo(_tmp_1);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            // The arguments follow the constructor's parameter order; swapping two String columns,
            // for example device and organization_id, would still compile.
            _item = new ScaleSettingEntity(_tmpId,_tmpArtifactId,_tmpAsync,_tmpDevice,_tmpInfo,_tmpOrganizationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query goes back to the pool, on both the normal
          // and the exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
