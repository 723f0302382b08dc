/*
 * Implements the nomenclature-features DAO against the Room database. Each suspend method wraps
 * its SQL in a Callable and hands it, with the caller's Continuation, to CoroutinesRoom.execute,
 * then returns whatever that helper returns. Writes pass true for the transaction flag and open an
 * explicit transaction. That transaction is marked successful only after the statement runs, so a
 * thrown error rolls it back. Reads bind a pooled RoomSQLiteQuery up front and release it,
 * together with the cursor, after mapping the rows. insertAll and deleteByIds have no SQL here and
 * go to the interface's default bodies with this instance.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureFeaturesDao_Impl implements NomenclatureFeaturesDao {
    // Used by every callable below, and by NomenclatureFeaturesRawCountCallable, which reaches it
    // through its dao field.
    public final RoomDatabase database;

    // Built once per DAO, and reused by insert on every call.
    public final EntityInsertionAdapter<NomenclatureFeatureEntity> insertionAdapter;

    // A reusable DELETE statement; each use acquires it and must release it afterwards so it can
    // be handed out again.
    public final SharedSQLiteStatement deleteAllStatement;

    public NomenclatureFeaturesDao_Impl(AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new NomenclatureFeatureInsertionAdapter(database);
        // Created but never stored or used
        new NomenclatureFeaturesDeleteByNomenclatureStatement(database);
        this.deleteAllStatement = new NomenclatureFeaturesDeleteAllStatement(database);
    }

    @Override
    public Object insertAll(List<NomenclatureFeatureEntity> features,
            Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation with this DAO as receiver; what that body
        // does with the list is defined by the interface, not here.
        return NomenclatureFeaturesDao.DefaultImpls.insertAll(this, features, continuation);
    }

    @Override
    public Object insert(NomenclatureFeatureEntity feature_,
            Continuation<? super Unit> continuation) {
        // true marks the callable as a write, which Room runs inside a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction in finally commits only if setTransactionSuccessful was reached.
                // An OR ABORT conflict thrown by insert skips that call, so the insert is rolled
                // back and the exception reaches the caller.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(feature_);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement is returned even when the delete throws.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The statement has no WHERE clause, so every row of nomenclature_features is
                    // removed.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByNomenclatureId(long nomenclatureId_,
            Continuation<? super List<NomenclatureFeatureEntity>> continuation) {
        final String _sql = "SELECT * FROM nomenclature_features WHERE nomenclature_id = ?";
        // A pooled query with one argument slot. It is released in the callable's finally, so this
        // statement object serves exactly one execution.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nomenclatureId_);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, run without wrapping it in a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NomenclatureFeatureEntity>>() {
            @Override
            public List<NomenclatureFeatureEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order of SELECT *; a missing column throws.
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    // Sized from the cursor's row count; an id with no rows yields an empty list,
                    // not null.
                    final List<NomenclatureFeatureEntity> _result = new ArrayList<NomenclatureFeatureEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NomenclatureFeatureEntity _item;
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpFeatureId;
                        _tmpFeatureId = _cursor.getLong(_cursorIndexOfFeatureId);
                        final String _tmpValue;
                        // A NULL value column becomes a null String, while both ids are read with
                        // getLong.
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        _item = new NomenclatureFeatureEntity(_tmpNomenclatureId,_tmpFeatureId,_tmpValue);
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
    public Object count(Continuation<? super Integer> continuation) {
        final String _sql = "SELECT count(*) FROM nomenclature_features";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // count(*) without GROUP BY always yields one row, so the null branch covers
                    // only an empty cursor or a NULL first column; for example, an empty table
                    // gives 0, not null.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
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
    public Object deleteByIds(List<Long> ids, Continuation<? super Unit> continuation) {
        // The same delegation as insertAll, with the id list passed straight through.
        return NomenclatureFeaturesDao.DefaultImpls.deleteByIds(this, ids, continuation);
    }

    @Override
    public Object rawQuery(SimpleSQLiteQuery query,
            Continuation continuation) {
        // The caller-built query is run by NomenclatureFeaturesRawCountCallable, which returns the
        // first column of the first row as an Integer; false again means no transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new NomenclatureFeaturesRawCountCallable(this, query), continuation);
    }
}
