/*
 * Implements the printer-settings DAO over Room. Each suspend method builds a Callable with its
 * SQL and passes it, with the caller's Continuation, to CoroutinesRoom.execute. Writes run inside
 * an explicit transaction that is marked successful only after the statement executes. The two
 * finders bind a pooled RoomSQLiteQuery and map each cursor row back to a PrinterSettingEntity.
 * The settings map and the vendor info are stored as strings: the converter fields turn them into
 * strings on insert, through PrinterSettingInsertionAdapter, and back into objects on read.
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
import com.melrinia.cashdesk.android.db.converters.MapTypesConverter;
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrinterSettingsDao_Impl implements PrinterSettingsDao {
    public final RoomDatabase database;

    // Initialized at declaration, so it is already set when the constructor passes this to
    // PrinterSettingInsertionAdapter, which reads it during bind.
    public final MapTypesConverter mapTypesConverter = MapTypesConverter.INSTANCE;

    // Plays the same role for the info column: it becomes a string on insert and is turned back
    // into a DeviceVendorInfo on read.
    public final DeviceVendorInfoConverter deviceVendorInfoConverter = DeviceVendorInfoConverter.INSTANCE;

    // Writes through PrinterSettingInsertionAdapter, whose SQL is INSERT OR REPLACE with an id of
    // 0 stored as NULL.
    public final EntityInsertionAdapter<PrinterSettingEntity> insertionAdapter;

    // Each of the three shared statements below is acquired inside its callable and released in
    // that callable's finally.
    public final SharedSQLiteStatement deleteByIdStatement;

    // Binds the id to mark first and the organization second; see
    // PrinterSettingsSetDefaultStatement for how one statement both sets and clears the flag.
    public final SharedSQLiteStatement setDefaultStatement;

    public final SharedSQLiteStatement clearDefaultStatement;

    public PrinterSettingsDao_Impl(AppDatabase database) {
        this.database = database;
        // Passing this lets the adapter read the converter fields, which are already initialized
        // at this point.
        this.insertionAdapter = new PrinterSettingInsertionAdapter(this, database);
        this.deleteByIdStatement = new PrinterSettingsDeleteByIdStatement(database);
        this.setDefaultStatement = new PrinterSettingsSetDefaultStatement(database);
        this.clearDefaultStatement = new PrinterSettingsClearDefaultStatement(database);
    }

    @Override
    public Object insert(PrinterSettingEntity id,
            Continuation<? super Unit> continuation) {
        // true marks this as a write, which Room runs as a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the transaction back before the exception propagates.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(id);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByOrganization(String organizationId_,
            Continuation<? super List<PrinterSettingEntity>> continuation) {
        final String _sql = "SELECT * FROM printer_settings \n"
                + "         WHERE organization_id = ?";
        // A pooled query with one slot. It is released in the callable's finally, so it serves a
        // single execution.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null organization is bound as NULL. Because organization_id = NULL is never true in
        // SQL, the result is then an empty list, never the rows whose organization is null.
        if (organizationId_ == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId_);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, run without a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PrinterSettingEntity>>() {
            @Override
            public List<PrinterSettingEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop, and a missing
                    // column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    // Sized from the cursor's row count; no matching rows gives an empty list.
                    final List<PrinterSettingEntity> _result = new ArrayList<PrinterSettingEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PrinterSettingEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        // Any nonzero is_default reads as true, although the adapter writes only 1
                        // or 0.
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Map<String, String> _tmpSettings;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        // getClass() only dereferences the converter field, which throws
                        // NullPointerException if the field is null. The conversion itself is the
                        // static jsonToMap, which receives null when the column is NULL.
                        mapTypesConverter.getClass();
                        _tmpSettings = (Map<String, String>) MapTypesConverter.jsonToMap(_tmp_1);
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        // Follows the same pattern for info: a NULL column passes null to
                        // toDeviceVendorInfo.
                        deviceVendorInfoConverter.getClass();
                        _tmpInfo = DeviceVendorInfoConverter.toDeviceVendorInfo(_tmp_2);
                        // The constructor arguments follow the column order id, artifact_id,
                        // is_default, organization_id, settings, info.
                        _item = new PrinterSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then the pooled query is returned.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(long id_,
            Continuation<? super PrinterSettingEntity> continuation) {
        final String _sql = "SELECT * FROM printer_settings WHERE id = ?";
        // A pooled one-slot query, bound with the id and released after the single run below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id_);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<PrinterSettingEntity>() {
            @Override
            public PrinterSettingEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final PrinterSettingEntity _result;
                    // Only the first row is mapped; if no row matches the id, the result is null
                    // instead of an exception.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Map<String, String> _tmpSettings;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        // As in findByOrganization, the settings and info columns go through the
                        // static converters, with null for a NULL column.
                        mapTypesConverter.getClass();
                        _tmpSettings = (Map<String, String>) MapTypesConverter.jsonToMap(_tmp_1);
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        deviceVendorInfoConverter.getClass();
                        _tmpInfo = DeviceVendorInfoConverter.toDeviceVendorInfo(_tmp_2);
                        _result = new PrinterSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo);
                    } else {
                        _result = null;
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
    public Object deleteById(long id_, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is bound before the transaction begins. The statement is released in
                // finally after the transaction ends, even when the delete throws.
                final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
                int _argIndex = 1;
                stmt.bindLong(_argIndex, id_);
                database.beginTransaction();
                try {
                    // An id with no row deletes nothing and does not throw.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByIdStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object setDefaultForOrganization(long id_, String organizationId_,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Placeholder 1 holds the id to mark, and placeholder 2 holds the organization
                // whose rows are all rewritten. For example, organization rows 3, 5 and 7 with id_
                // 5 end with is_default 0, 1, 0.
                final SupportSQLiteStatement stmt = setDefaultStatement.acquire();
                int _argIndex = 1;
                stmt.bindLong(_argIndex, id_);
                _argIndex = 2;
                // A null organization binds NULL, which matches no row, so nothing changes.
                if (organizationId_ == null) {
                    stmt.bindNull(_argIndex);
                } else {
                    stmt.bindString(_argIndex, organizationId_);
                }
                database.beginTransaction();
                try {
                    // The whole organization is updated by one statement, so setting the new
                    // default and clearing the others commit or roll back together.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    setDefaultStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearDefault(long id_, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only the row with id_ is cleared; other rows in the same organization keep their
                // flags, so this can leave an organization with no default.
                final SupportSQLiteStatement stmt = clearDefaultStatement.acquire();
                int _argIndex = 1;
                stmt.bindLong(_argIndex, id_);
                database.beginTransaction();
                try {
                    // An id with no row updates nothing and does not throw.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearDefaultStatement.release(stmt);
                }
            }
        }, continuation);
    }
}
