/*
 * Writes, deletes and reads crpt_logs rows through Room. Insert is suspend-style: a Callable runs
 * through CoroutinesRoom.execute and wraps the insertion adapter in its own transaction. Deletion
 * by organization id blocks the caller's thread and reuses one shared prepared statement: acquire,
 * bind, execute in a transaction, release. Lookup by organization id binds the id into a pooled
 * query and maps each cursor row to a CrptLogEntity inside CoroutinesRoom.execute with a
 * cancellation signal.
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
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CrptLogsDao_Impl implements CrptLogsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<CrptLogEntity> __insertionAdapterOfCrptLogEntity;
    /**
     * One reusable delete statement shared across calls; each use must acquire it and release it
     * afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByOrganizationId;

    public CrptLogsDao_Impl(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCrptLogEntity = new CrptLogEntityInsertionAdapter(__db);
        new CrptLogEntityUpdateAdapter(__db);
        this.__preparedStmtOfDeleteByOrganizationId = new CrptLogsDeleteByOrganizationIdStatement(__db);
    }

    @Override
    public Object insert(final CrptLogEntity crptLog, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCrptLogEntity.insert(crptLog);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteByOrganizationId(String organizationId) {
        // Throws when the current thread is inside a suspending Room transaction, since this
        // blocking call cannot take part in it.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrganizationId.acquire();
        // SQLite needs an explicit NULL bind; with a null id the filter organization_id = NULL is
        // never true, so no row is deleted.
        if (organizationId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, organizationId);
        }

        __db.beginTransaction();
        try {
            // The count of deleted rows is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws, so
            // later calls can acquire it.
            __preparedStmtOfDeleteByOrganizationId.release(_stmt);
        }
    }

    @Override
    public Object findByOrganizationId(String organizationId, Continuation<? super List<CrptLogEntity>> continuation) {
        final String _sql = "SELECT * FROM crpt_logs WHERE organization_id = ?";
        // Pooled query with one bind slot; it goes back to the pool in the finally after the
        // cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (organizationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, organizationId);
        }

        // Cancelling the calling coroutine trips this signal; the false flag below runs the read
        // without a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CrptLogEntity>>() {
            @Override
            public List<CrptLogEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up once by name; a missing column throws before
                    // any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    // Sized to the row count; no matching rows gives an empty list, not null.
                    final List<CrptLogEntity> _result = new ArrayList<CrptLogEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CrptLogEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpOrganizationId;
                        // Text columns are null-checked so SQL NULL becomes Java null, while id
                        // and created are read with getLong without a check.
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpErrorMessage;
                        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                            _tmpErrorMessage = null;
                        } else {
                            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        _item = new CrptLogEntity(_tmpId,_tmpOrganizationId,_tmpErrorMessage,_tmpCreated);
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
