/*
 * Room data access for display_setting rows, with every method suspend-style and taking a
 * Continuation. Insert and delete-by-organization each run a Callable through
 * CoroutinesRoom.execute with the transaction flag set and wrap the write in their own begin and
 * end transaction. Delete reuses one shared prepared statement that is acquired, bound and
 * released inside the Callable. The lookup binds an organization id into a pooled query and maps
 * each row to a DisplaySettingEntity, turning the stored info text into a DeviceVendorInfo through
 * the shared converter.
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
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DisplaySettingsDao_Impl implements DisplaySettingsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DisplaySettingEntity> __insertionAdapterOfDisplaySettingEntity;
    /**
     * Single converter instance used when reading the info column back into a DeviceVendorInfo.
     */
    public final DeviceVendorInfoConverter __deviceVendorInfoConverter = DeviceVendorInfoConverter.INSTANCE;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByOrganizationId;

    public DisplaySettingsDao_Impl(AppDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfDisplaySettingEntity = new DisplaySettingEntityInsertionAdapter(this, __db);
        new DisplaySettingsDeleteByIdStatement(__db);
        this.__preparedStmtOfDeleteByOrganizationId = new DisplaySettingsDeleteByOrganizationIdStatement(__db);
    }

    @Override
    public Object insert(final DisplaySettingEntity displaySetting, Continuation<? super Unit> continuation) {
        // True asks CoroutinesRoom to treat this as a write transaction; the explicit begin and
        // end make the single insert atomic.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDisplaySettingEntity.insert(displaySetting);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Rolls the insert back unless setTransactionSuccessful ran; runs even when
                    // the insert throws.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByOrganizationId(final String organizationId, Continuation<? super Unit> continuation) {
        // The statement is acquired inside the Callable, so binding and executing happen where
        // CoroutinesRoom runs the write, not at call time.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrganizationId.acquire();
                // SQLite needs an explicit NULL bind; a null id makes organization_id = NULL,
                // which is never true, so nothing is deleted.
                if (organizationId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, organizationId);
                }

                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Returned in finally so the shared statement is free for the next delete even
                    // after a failure.
                    __preparedStmtOfDeleteByOrganizationId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByOrganizationId(String organizationId, Continuation<? super List<DisplaySettingEntity>> continuation) {
        // The embedded newline and spaces are plain whitespace to SQLite and do not change the
        // query.
        final String _sql = "SELECT * FROM display_setting \n         WHERE organization_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (organizationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, organizationId);
        }

        // Cancelling the calling coroutine trips this signal; the false flag runs the read without
        // a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplaySettingEntity>>() {
            @Override
            public List<DisplaySettingEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    // Info holds text that is converted into a DeviceVendorInfo for each row.
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final List<DisplaySettingEntity> _result = new ArrayList<DisplaySettingEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DisplaySettingEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final String _tmpDevice;
                        if (_cursor.isNull(_cursorIndexOfDevice)) {
                            _tmpDevice = null;
                        } else {
                            _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                        }
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfInfo);
                        }
                        // The converter is called even when the column is NULL, and then receives
                        // null.
                        _tmpInfo = __deviceVendorInfoConverter.toDeviceVendorInfo(_tmp);
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        // Argument order is id, artifact_id, device, info, organization_id,
                        // matching the column indexes resolved above.
                        _item = new DisplaySettingEntity(_tmpId,_tmpArtifactId,_tmpDevice,_tmpInfo,_tmpOrganizationId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen even if mapping a
                    // row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
