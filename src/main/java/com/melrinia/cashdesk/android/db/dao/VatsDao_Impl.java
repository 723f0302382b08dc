/*
 * Implements the vats DAO on a Room database. Its two reads run as suspending queries through
 * CoroutinesRoom.execute, and single writes go through the retained VatInsertAdapter.
 * getMaxChanged returns the largest changed value, and getChangedSince returns rows with a larger
 * changed value, mapped by ChangedSinceCallable using the shared BigDecimalConverter. insert wraps
 * one adapter call in an explicit transaction, and insertAll runs the interface's default
 * insertAll inside Room's withTransaction.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.entity.VatEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VatsDao_Impl implements VatsDao {
    public final BigDecimalConverter bigDecimalConverter = BigDecimalConverter.INSTANCE;
    public final RoomDatabase database;
    /**
     * Kept because insert uses it. It binds rows through VatInsertAdapter and this DAO's
     * converter.
     */
    public final EntityInsertionAdapter<VatEntity> insertionAdapter;

    public VatsDao_Impl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new VatInsertAdapter(this, appDatabase);
        new VatDeleteAdapter(appDatabase);
    }

    @Override // com.melrinia.cashdesk.android.db.dao.VatsDao
    public final Object getMaxChanged(Continuation<? super Long> continuation) {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT MAX(changed) FROM vats", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                Cursor cursorQuery = DBUtil.query(VatsDao_Impl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // MAX over an empty table yields one row holding NULL, so this returns null
                    // rather than 0. With changed values 5 and 9 it returns 9.
                    return cursorQuery.moveToFirst() && !cursorQuery.isNull(0) ? Long.valueOf(cursorQuery.getLong(0)) : null;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.melrinia.cashdesk.android.db.dao.VatsDao
    public final Object getChangedSince(long changed, Continuation continuation) {
        // Rows changed after the given time are returned.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM vats WHERE changed > ?", 1);
        // The comparison is strict: passing 9 skips a row whose changed is exactly 9. Passing the
        // result of getMaxChanged therefore returns only rows whose changed exceeds that maximum.
        roomSQLiteQueryAcquire.bindLong(1, changed);
        // ChangedSinceCallable closes the cursor and releases this query when it finishes.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ChangedSinceCallable(this, roomSQLiteQueryAcquire), continuation);
    }

    @Override // com.melrinia.cashdesk.android.db.dao.VatsDao
    public final Object insertAll(final List<VatEntity> vats, Continuation<? super Unit> continuation) {
        // withTransaction runs the block as one Room transaction, so the inserts made by the
        // default insertAll commit together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Unit> __cont) {
                return VatsDao.DefaultImpls.insertAll(VatsDao_Impl.this, vats, __cont);
            }
        }, continuation);
    }

    @Override // com.melrinia.cashdesk.android.db.dao.VatsDao
    public final Object insert(final VatEntity vatEntity, Continuation<? super Unit> continuation) {
        // true tells Room that the callable runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back.
                VatsDao_Impl.this.database.beginTransaction();
                try {
                    VatsDao_Impl.this.insertionAdapter.insert(vatEntity);
                    VatsDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VatsDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
