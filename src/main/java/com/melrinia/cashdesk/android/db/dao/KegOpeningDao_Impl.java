/*
 * Implements the keg-opening DAO over Room: each DAO method wraps its work in a Callable and
 * passes it to CoroutinesRoom.execute, returning a result object for the given Continuation.
 * Insert, update and delete-all run with the in-transaction flag and their own begin,
 * mark-successful, end sequence, so an exception rolls the change back. Each read acquires a
 * pooled RoomSQLiteQuery, binds any text arguments, opens a cursor, resolves column indexes once
 * and maps rows into KegOpeningEntity through the same sixteen-column sequence, closing the cursor
 * and releasing the query in finally. Status and volume text pass through the static helpers at
 * the end and the shared BigDecimalConverter.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All state lives in the final fields set by the constructor; each DAO call builds its own query,
 * cursor and result list, so no per-call data is kept between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KegOpeningDao_Impl implements KegOpeningDao {
    // Every method runs against this handle: reads open cursors on it, and the write methods begin
    // and end their explicit transactions through it.
    public final RoomDatabase database;

    // Used only by insertKegOpening, where insertAndReturnId yields the id of the row just
    // inserted.
    public final EntityInsertionAdapter<KegOpeningEntity> insertAdapter;

    // Used only by updateKegOpening; the affected-row count that handle returns is discarded
    // there.
    public final EntityDeletionOrUpdateAdapter<KegOpeningEntity> updateAdapter;

    // Reusable statement for deleteAll; every acquire is paired with a release in finally so the
    // cached statement can be handed out again on the next call.
    public final SharedSQLiteStatement deleteAllStatement;

    // One shared instance, applied to the volume text of every row the read methods map.
    public final BigDecimalConverter converter = BigDecimalConverter.INSTANCE;

    // Creates the adapters and shared statements once, so the DAO methods reuse them rather than
    // building them per call.
    public KegOpeningDao_Impl(AppDatabase database) {
        // Stored as the general RoomDatabase type; only base-class operations such as the
        // transaction calls and DBUtil.query are used on it in this class.
        this.database = database;
        this.insertAdapter = new KegOpeningEntityInsertionAdapter(this, database);
        this.updateAdapter = new KegOpeningEntityUpdateAdapter(this, database);
        // The delete-by-id statement is created but not kept.
        new KegOpeningDeleteByIdStatement(database);
        // Kept in a field because deleteAll acquires and releases it on every call.
        this.deleteAllStatement = new KegOpeningDeleteAllStatement(database);
    }

    // Suspending insert: the returned Object follows the Continuation convention, being either the
    // new row id or Kotlin's suspension marker while the Callable still runs on Room's executor.
    @Override
    public Object insertKegOpening(final KegOpeningEntity kegOpening,
            final Continuation<? super Long> $completion) {
        // true is the in-transaction flag, so Room dispatches the Callable onto its transaction
        // dispatcher rather than the query dispatcher.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Opened explicitly so that an exception from insertAndReturnId skips
                // setTransactionSuccessful and endTransaction rolls the insert back.
                database.beginTransaction();
                // try starts only after beginTransaction returns, so finally never ends a
                // transaction that was not begun.
                try {
                    // Id reported for the inserted row, boxed to Long as the Callable's result.
                    long _result = insertAdapter.insertAndReturnId(kegOpening);
                    // Reached only when the insert did not throw; this is what lets endTransaction
                    // commit instead of rolling back.
                    database.setTransactionSuccessful();
                    // Returned from inside try, so the finally block commits before the id reaches
                    // the caller.
                    return _result;
                } finally {
                    // Runs on success and failure alike; leaving it out would keep the transaction
                    // open on this connection.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // Suspending update; the Continuation receives Unit once the transaction has ended, with no
    // indication of how many rows changed.
    @Override
    public Object updateKegOpening(final KegOpeningEntity kegOpening,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same begin, mark-successful, end pairing as the insert, so a failure inside
                // handle leaves the stored row unchanged.
                database.beginTransaction();
                try {
                    // The adapter locates the stored row from the entity it is given; its
                    // affected-row count is dropped, so an update that matches nothing still
                    // completes normally.
                    updateAdapter.handle(kegOpening);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value a Kotlin function with no result completes with,
                    // which is what the Continuation expects here.
                    return Unit.INSTANCE;
                } finally {
                    // Commits when setTransactionSuccessful was reached, otherwise rolls back;
                    // runs in both cases.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs the shared delete statement inside a write transaction and completes with Unit; the
    // number of rows removed is not reported.
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction starts and released only after it ends, so the
                // statement is never handed back while still in use.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the affected-row count, which is ignored here.
                    _stmt.executeUpdateDelete();
                    // Only reached when the delete did not throw, letting the finally block
                    // commit.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Must precede the release below: the transaction is closed first, then the
                    // statement is returned.
                    database.endTransaction();
                    // Inside finally, so even a failed delete returns the statement; a statement
                    // still marked in use would make the next acquire build a fresh one.
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Returns every row whose status text is OPEN, in no guaranteed order since the SQL has no
    // ORDER BY; an empty table gives an empty list, not null.
    @Override
    public Object getAllOpen(final Continuation<? super List<KegOpeningEntity>> $completion) {
        // The literal OPEN is the same text stringToEnum turns into KegOpeningStatus.OPEN, so
        // every selected row maps to that constant.
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN'";
        // Pooled query object sized for zero bind arguments; it is owned by this call and returned
        // to the pool in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to execute so that cancelling the calling coroutine can also cancel this read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: no transaction is opened around this read.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
            // Room calls this directly when the database is already in a transaction on the
            // calling thread, otherwise on its query dispatcher, so the cursor loop stays off the
            // caller's thread in the usual case.
            @Override
            public List<KegOpeningEntity> call() throws Exception {
                // The false argument tells DBUtil not to copy the result into memory first, so
                // rows are read from the live cursor.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                // try opens right after the cursor exists, so the finally block always has a
                // cursor to close.
                try {
                    // Indexes are resolved once, before the loop, instead of per row; a column
                    // missing from the result throws IllegalArgumentException before any entity is
                    // built.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
                    final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
                    // This column is named localId in camel case, unlike its snake_case
                    // neighbours; the lookup string has to match the schema exactly.
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
                    final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
                    // Capacity preset to the row count, e.g. three OPEN rows give capacity 3, so
                    // the list never grows while it fills.
                    final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and the loop runs zero times on an empty result.
                    while(_cursor.moveToNext()) {
                        final KegOpeningEntity _item;
                        // Each column value is read into its own final local first, then all
                        // sixteen go to the constructor at once.
                        final Long _tmpId;
                        // id is the only numeric column checked for NULL: a NULL id becomes a null
                        // Long rather than a number.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        // organization_id and trade_object_id are text ids and may be NULL, unlike
                        // workplace_id, nomenclature_id and user_id further down.
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        // workplace_id, nomenclature_id and user_id are read straight into
                        // primitive longs with no NULL check.
                        final long _tmpWorkplaceId;
                        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTapName;
                        if (_cursor.isNull(_cursorIndexOfTapName)) {
                            _tmpTapName = null;
                        } else {
                            _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                        }
                        final BigDecimal _tmpVolume;
                        // Raw volume text, kept in its own local so the converter sees exactly
                        // what the column held.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVolume);
                        }
                        // The possibly-null text goes straight to the converter, so how a NULL
                        // volume is represented is decided there.
                        _tmpVolume = converter.toBigDecimal(_tmp);
                        final String _tmpExpirationDate;
                        // expiration_date stays a string; no date parsing happens in this DAO.
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final String _tmpMark;
                        // mark is nullable text; the search method matches against it, but here it
                        // is copied as stored.
                        if (_cursor.isNull(_cursorIndexOfMark)) {
                            _tmpMark = null;
                        } else {
                            _tmpMark = _cursor.getString(_cursorIndexOfMark);
                        }
                        final long _tmpOpened;
                        // opened is a long; the two single-row queries sort on this value.
                        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                        final KegOpeningStatus _tmpStatus;
                        final String _tmp_1;
                        // status is read with no NULL check; the helper returns null for null and
                        // throws for any text other than OPEN or CLOSED.
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        // The outer DAO instance is passed explicitly because the helper is
                        // static.
                        _tmpStatus = __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl.this, _tmp_1);
                        final String _tmpCzConnectTapId;
                        // Nullable text copied unchanged; nothing in this class interprets it.
                        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                            _tmpCzConnectTapId = null;
                        } else {
                            _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                        }
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final boolean _tmpOpenedOnServer;
                        final int _tmp_2;
                        // Flags are stored as integers: 0 maps to false and any other value, for
                        // example 1 or 2, maps to true.
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                        _tmpOpenedOnServer = _tmp_2 != 0;
                        final boolean _tmpClosedOnServer;
                        final int _tmp_3;
                        // closed_on_server uses the same integer-to-boolean rule; the sync queries
                        // below compare it with 0 and 1 exactly.
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                        _tmpClosedOnServer = _tmp_3 != 0;
                        // Arguments are positional; several neighbours share a type, such as the
                        // String ids or the three consecutive longs, so reordering them would
                        // still compile yet put values in the wrong fields.
                        _item = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
                        // Added in cursor order; no sorting happens in Java.
                        _result.add(_item);
                    }
                    // Return inside try: the finally block still closes the cursor and releases
                    // the query before the value leaves the Callable.
                    return _result;
                } finally {
                    // Runs even when mapping throws, for example on an unknown status, so the
                    // cursor is never left open.
                    _cursor.close();
                    // Hands the query object back to Room's pool after the cursor is closed; it
                    // must not be reused by this call afterward.
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Like getAllOpen but restricted to one nomenclature id; several OPEN rows with the same id
    // all come back, in no guaranteed order.
    @Override
    public Object getOpenByNomenclatureId(final String nomenclatureId,
            final Continuation<? super List<KegOpeningEntity>> $completion) {
        // The ? placeholder is filled below; the status filter stays a literal in the SQL.
        final String _sql = "SELECT * FROM keg_opening WHERE nomenclature_id = ? AND status = 'OPEN'";
        // One bind slot for the single placeholder; bind indexes are 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL; nomenclature_id = NULL is never true in SQL, so the list is
        // then empty.
        if (nomenclatureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Bound as a parameter, so the id text never becomes part of the SQL itself.
            _statement.bindString(_argIndex, nomenclatureId);
        }
        // Created on the calling thread before execute, then handed over together with the
        // Callable.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
            @Override
            public List<KegOpeningEntity> call() throws Exception {
                // Uses the statement bound above; the Callable itself binds nothing.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each read method does its own index lookup; nothing is cached between calls,
                    // so a schema change affects all of them alike.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
                    final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
                    final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
                    // Non-null result list; an unknown id yields it empty.
                    final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(_cursor.getCount());
                    // Loop structure matches getAllOpen; only the selected rows differ.
                    while(_cursor.moveToNext()) {
                        final KegOpeningEntity _item;
                        final Long _tmpId;
                        // Same per-column mapping as getAllOpen; any change to the entity's
                        // constructor must be mirrored in every copy of this block.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final long _tmpWorkplaceId;
                        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTapName;
                        // A NULL tap_name gives a null field; no default text is substituted.
                        if (_cursor.isNull(_cursorIndexOfTapName)) {
                            _tmpTapName = null;
                        } else {
                            _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                        }
                        final BigDecimal _tmpVolume;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVolume);
                        }
                        _tmpVolume = converter.toBigDecimal(_tmp);
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final String _tmpMark;
                        if (_cursor.isNull(_cursorIndexOfMark)) {
                            _tmpMark = null;
                        } else {
                            _tmpMark = _cursor.getString(_cursorIndexOfMark);
                        }
                        final long _tmpOpened;
                        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                        final KegOpeningStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        // The SQL filter guarantees the text is OPEN here, so the helper cannot
                        // throw for these rows.
                        _tmpStatus = __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl.this, _tmp_1);
                        final String _tmpCzConnectTapId;
                        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                            _tmpCzConnectTapId = null;
                        } else {
                            _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                        }
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final boolean _tmpOpenedOnServer;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                        _tmpOpenedOnServer = _tmp_2 != 0;
                        final boolean _tmpClosedOnServer;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                        _tmpClosedOnServer = _tmp_3 != 0;
                        _item = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Same cleanup order as the other reads: cursor first, then the pooled query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Returns the newest OPEN row (by opened) for the nomenclature id, or null when none matches
    // or the id is null.
    @Override
    public Object findOpenByNomenclatureId(final String nomenclatureId,
            final Continuation<? super KegOpeningEntity> $completion) {
        // Worked order: OPEN rows for the same id with opened 100 and 250 sort 250 first, and
        // LIMIT 1 keeps only that one; ties on opened are left to SQLite.
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = ? ORDER BY opened DESC LIMIT 1";
        // Single bind slot, as in getOpenByNomenclatureId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (nomenclatureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The bound text is compared with nomenclature_id as SQLite compares values; no
            // trimming or case change is applied here.
            _statement.bindString(_argIndex, nomenclatureId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Callable typed to a single entity; the Continuation receives it or null.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<KegOpeningEntity>() {
            @Override
            public KegOpeningEntity call() throws Exception {
                // LIMIT 1 means the cursor holds at most one row.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are resolved even when no row matches, so a missing column throws
                    // rather than returning null.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
                    final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
                    final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
                    // Assigned on both branches below, so the final local is definitely set before
                    // the return.
                    final KegOpeningEntity _result;
                    // moveToFirst is false on an empty cursor, steering to the null result without
                    // touching any column.
                    if(_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final long _tmpWorkplaceId;
                        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTapName;
                        if (_cursor.isNull(_cursorIndexOfTapName)) {
                            _tmpTapName = null;
                        } else {
                            _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                        }
                        final BigDecimal _tmpVolume;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVolume);
                        }
                        _tmpVolume = converter.toBigDecimal(_tmp);
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final String _tmpMark;
                        if (_cursor.isNull(_cursorIndexOfMark)) {
                            _tmpMark = null;
                        } else {
                            _tmpMark = _cursor.getString(_cursorIndexOfMark);
                        }
                        final long _tmpOpened;
                        // The row returned is the one with the greatest opened value among the
                        // matches.
                        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                        final KegOpeningStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl.this, _tmp_1);
                        final String _tmpCzConnectTapId;
                        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                            _tmpCzConnectTapId = null;
                        } else {
                            _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                        }
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final boolean _tmpOpenedOnServer;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                        _tmpOpenedOnServer = _tmp_2 != 0;
                        final boolean _tmpClosedOnServer;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                        _tmpClosedOnServer = _tmp_3 != 0;
                        // Built directly into _result since there is no list to add to.
                        _result = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Cleanup runs whether a row was found, none was found, or mapping threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Substring search over tap_name and mark among OPEN rows, case-insensitive for ASCII letters
    // under SQLite's default LIKE; a row matches if either column contains the text.
    @Override
    public Object searchOpenByTapNameOrMark(final String searchText,
            final Continuation<? super List<KegOpeningEntity>> $completion) {
        // || concatenates, so the text ale becomes the pattern %ale% and matches a tap name such
        // as Pale Ale; % or _ inside the search text act as wildcards. The parentheses keep the OR
        // under the status filter; without them a mark match would also return non-OPEN rows.
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN' AND (tap_name LIKE '%' || ? || '%' OR mark LIKE '%' || ? || '%')";
        // Two bind slots, one for each ?, and both receive the same search text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null text binds NULL; concatenating with NULL gives NULL, LIKE NULL is never true, and
        // the list comes back empty.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // Moves to the second placeholder, the one in the mark clause.
        _argIndex = 2;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Same executor and cancellation handling as the other reads; both bound arguments were
        // set before handing over.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
            @Override
            public List<KegOpeningEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
                    // mark is both a search target in the SQL and an ordinary nullable text field
                    // in the mapped entity.
                    final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
                    final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
                    final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(_cursor.getCount());
                    // Each matching row appears once even when both tap_name and mark contain the
                    // text, since OR selects rows, not matches.
                    while(_cursor.moveToNext()) {
                        final KegOpeningEntity _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final long _tmpWorkplaceId;
                        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTapName;
                        // Rows with a NULL tap_name can still appear when mark matched, so the
                        // mapped tap name may be null.
                        if (_cursor.isNull(_cursorIndexOfTapName)) {
                            _tmpTapName = null;
                        } else {
                            _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                        }
                        final BigDecimal _tmpVolume;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVolume);
                        }
                        _tmpVolume = converter.toBigDecimal(_tmp);
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final String _tmpMark;
                        if (_cursor.isNull(_cursorIndexOfMark)) {
                            _tmpMark = null;
                        } else {
                            _tmpMark = _cursor.getString(_cursorIndexOfMark);
                        }
                        final long _tmpOpened;
                        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                        final KegOpeningStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl.this, _tmp_1);
                        final String _tmpCzConnectTapId;
                        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                            _tmpCzConnectTapId = null;
                        } else {
                            _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                        }
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final boolean _tmpOpenedOnServer;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                        _tmpOpenedOnServer = _tmp_2 != 0;
                        final boolean _tmpClosedOnServer;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                        _tmpClosedOnServer = _tmp_3 != 0;
                        _item = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed and released in finally here too, so a thrown mapping error never
                    // leaks the pooled query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Runs the same SQL as findOpenByNomenclatureId and maps it the same way, so both return the
    // newest OPEN row for the id, or null.
    @Override
    public Object findLatestOpenByNomenclatureId(final String nomenclatureId,
            final Continuation<? super KegOpeningEntity> $completion) {
        // Identical text to the query in findOpenByNomenclatureId; changing one without the other
        // would make the two methods disagree.
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = ? ORDER BY opened DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, so no row matches and the result is null.
        if (nomenclatureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nomenclatureId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Read without a transaction, cancellable through the signal created above.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<KegOpeningEntity>() {
            @Override
            public KegOpeningEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
                    final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
                    final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
                    final KegOpeningEntity _result;
                    // Only the first row is read; LIMIT 1 ensures there is at most one.
                    if(_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final long _tmpWorkplaceId;
                        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTapName;
                        if (_cursor.isNull(_cursorIndexOfTapName)) {
                            _tmpTapName = null;
                        } else {
                            _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                        }
                        final BigDecimal _tmpVolume;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVolume);
                        }
                        _tmpVolume = converter.toBigDecimal(_tmp);
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final String _tmpMark;
                        if (_cursor.isNull(_cursorIndexOfMark)) {
                            _tmpMark = null;
                        } else {
                            _tmpMark = _cursor.getString(_cursorIndexOfMark);
                        }
                        final long _tmpOpened;
                        // opened is read for the entity; the ordering on it already happened in
                        // SQL.
                        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                        final KegOpeningStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl.this, _tmp_1);
                        final String _tmpCzConnectTapId;
                        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                            _tmpCzConnectTapId = null;
                        } else {
                            _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                        }
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final boolean _tmpOpenedOnServer;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                        _tmpOpenedOnServer = _tmp_2 != 0;
                        final boolean _tmpClosedOnServer;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                        _tmpClosedOnServer = _tmp_3 != 0;
                        _result = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
                    } else {
                        // No matching row: the Continuation receives null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Selects rows with status CLOSED, opened_on_server exactly 1 and closed_on_server exactly 0;
    // other combinations, such as both flags 1, are excluded.
    @Override
    public Object getClosedNotSyncedOpenings(
            final Continuation<? super List<KegOpeningEntity>> $completion) {
        // The flags are matched against exact integers, while the mapper treats any non-zero as
        // true, so a row holding 2 reads back as true yet is not selected by this filter.
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'CLOSED' AND opened_on_server = 1 AND closed_on_server = 0";
        // No bind arguments: every filter value is a literal.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
            @Override
            public List<KegOpeningEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
                    final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
                    final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
                    // Empty list when no row has this exact combination of status and flags.
                    final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final KegOpeningEntity _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final long _tmpWorkplaceId;
                        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTapName;
                        if (_cursor.isNull(_cursorIndexOfTapName)) {
                            _tmpTapName = null;
                        } else {
                            _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                        }
                        final BigDecimal _tmpVolume;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVolume);
                        }
                        _tmpVolume = converter.toBigDecimal(_tmp);
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final String _tmpMark;
                        if (_cursor.isNull(_cursorIndexOfMark)) {
                            _tmpMark = null;
                        } else {
                            _tmpMark = _cursor.getString(_cursorIndexOfMark);
                        }
                        final long _tmpOpened;
                        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                        final KegOpeningStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        // The filter guarantees status text CLOSED here, which the helper maps to
                        // KegOpeningStatus.CLOSED.
                        _tmpStatus = __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl.this, _tmp_1);
                        final String _tmpCzConnectTapId;
                        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                            _tmpCzConnectTapId = null;
                        } else {
                            _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                        }
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final boolean _tmpOpenedOnServer;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                        // Every selected row maps to openedOnServer true, since the filter
                        // required 1.
                        _tmpOpenedOnServer = _tmp_2 != 0;
                        final boolean _tmpClosedOnServer;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                        // And to closedOnServer false, since the filter required 0.
                        _tmpClosedOnServer = _tmp_3 != 0;
                        _item = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Selects rows with opened_on_server = 0 regardless of status, so rows already CLOSED locally
    // are included alongside OPEN ones.
    @Override
    public Object getNotOpenedOnServer(
            final Continuation<? super List<KegOpeningEntity>> $completion) {
        // No status filter, so the status helper may see OPEN or CLOSED here and throws if any row
        // holds other text.
        final String _sql = "SELECT * FROM keg_opening WHERE opened_on_server = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
            @Override
            public List<KegOpeningEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_name");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
                    final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cz_connect_tap_id");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_on_server");
                    final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_on_server");
                    // Result size equals the number of rows with the flag at 0; none gives an
                    // empty list.
                    final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final KegOpeningEntity _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final long _tmpWorkplaceId;
                        _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTapName;
                        if (_cursor.isNull(_cursorIndexOfTapName)) {
                            _tmpTapName = null;
                        } else {
                            _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                        }
                        final BigDecimal _tmpVolume;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfVolume)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfVolume);
                        }
                        _tmpVolume = converter.toBigDecimal(_tmp);
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final String _tmpMark;
                        if (_cursor.isNull(_cursorIndexOfMark)) {
                            _tmpMark = null;
                        } else {
                            _tmpMark = _cursor.getString(_cursorIndexOfMark);
                        }
                        final long _tmpOpened;
                        _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                        final KegOpeningStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl.this, _tmp_1);
                        final String _tmpCzConnectTapId;
                        if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                            _tmpCzConnectTapId = null;
                        } else {
                            _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                        }
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final boolean _tmpOpenedOnServer;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                        // Always false for selected rows, as the filter required 0.
                        _tmpOpenedOnServer = _tmp_2 != 0;
                        final boolean _tmpClosedOnServer;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                        _tmpClosedOnServer = _tmp_3 != 0;
                        _item = new KegOpeningEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpWorkplaceId,_tmpNomenclatureId,_tmpUserId,_tmpTapName,_tmpVolume,_tmpExpirationDate,_tmpMark,_tmpOpened,_tmpStatus,_tmpCzConnectTapId,_tmpLocalId,_tmpOpenedOnServer,_tmpClosedOnServer);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Same finally cleanup, keeping the pooled query reusable by later calls.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Turns a status into its stored text: null stays null, and OPEN or CLOSED become the matching
    // literal also used by the SQL filters above.
    public static String __KegOpeningStatus_enumToString(KegOpeningDao_Impl dao, final KegOpeningStatus _value) {
        if (_value == null) {
            return null;
        }
        // The null check above comes first because switching on a null enum would throw
        // NullPointerException.
        switch (_value) {
            // These strings match the literals in the WHERE clauses above and the cases in
            // stringToEnum; changing one side alone would break the round trip.
            case OPEN: return "OPEN";
            case CLOSED: return "CLOSED";
            // Reached only by a KegOpeningStatus constant not listed here, so a new constant needs
            // its own case in both helpers.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Reverse mapping used by every read method: exact, case-sensitive matches only, so OPEN gives
    // KegOpeningStatus.OPEN, null gives null, and open or Closed throws IllegalArgumentException.
    public static KegOpeningStatus __KegOpeningStatus_stringToEnum(KegOpeningDao_Impl dao, final String _value) {
        if (_value == null) {
            return null;
        }
        // A switch on a null String throws NullPointerException, which is why the null check
        // precedes it.
        switch (_value) {
            // Exact match only: a value with a leading or trailing space falls through to the
            // default and throws.
            case "OPEN": return KegOpeningStatus.OPEN;
            case "CLOSED": return KegOpeningStatus.CLOSED;
            // When thrown from a read's mapping loop, this ends that query, the finally block
            // closes the cursor, and the exception reaches the caller through the coroutine.
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
