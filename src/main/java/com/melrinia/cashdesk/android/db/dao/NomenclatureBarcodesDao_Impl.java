/*
 * Room data access for the nomenclature_barcodes table, with each method run through
 * CoroutinesRoom.execute and resumed through the caller's Continuation. A single insert uses the
 * insertion adapter inside an explicit transaction, count reads one aggregate value, and rawQuery
 * hands a caller-built query to a separate callable. The list insert and the delete by
 * nomenclature ids pass this DAO to the interface's default bodies, so any DAO calls those bodies
 * make land back on this class. The database and insertion adapter are set once in the constructor
 * and shared by all calls.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NomenclatureBarcodesDao_Impl implements NomenclatureBarcodesDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NomenclatureBarcodeEntity> insertionAdapter;

    @Override
    public final Object deleteByNomenclatureIds(List<Long> list, Continuation<? super Unit> continuation) {
        // The default body receives this instance, so its DAO calls run against this class's
        // database.
        return NomenclatureBarcodesDao.DefaultImpls.deleteByNomenclatureIds(this, list, continuation);
    }

    @Override
    public final Object insertAll(List<NomenclatureBarcodeEntity> list, Continuation<? super Unit> continuation) {
        return NomenclatureBarcodesDao.DefaultImpls.insertAll(this, list, continuation);
    }

    public NomenclatureBarcodesDao_Impl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new NomenclatureBarcodeEntityInsertionAdapter(appDatabase);
        // The delete statement is created but not kept.
        new NomenclatureBarcodesDeleteByNomenclatureIdStatement(appDatabase);
    }

    @Override
    public final Object insert(NomenclatureBarcodeEntity nomenclatureBarcodeEntity, Continuation<? super Unit> continuation) {
        final NomenclatureBarcodeEntity entity = nomenclatureBarcodeEntity;
        // The true flag sends the write through Room's transaction path, matching the explicit
        // transaction below.
        return CoroutinesRoom.execute(this.database, true, (Callable) new Callable<Unit>() {
            public final Unit call() {
                // A throwing insert skips setTransactionSuccessful, so endTransaction in the
                // finally block rolls it back.
                NomenclatureBarcodesDao_Impl.this.database.beginTransaction();
                try {
                    NomenclatureBarcodesDao_Impl.this.insertionAdapter.insert(entity);
                    NomenclatureBarcodesDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NomenclatureBarcodesDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object count(Continuation<? super Integer> continuation) {
        // The query has no placeholders, so zero arguments are requested.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM nomenclature_barcodes", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            public final Integer call() {
                Cursor query = DBUtil.query(NomenclatureBarcodesDao_Impl.this.database, acquire, false, null);
                try {
                    Integer num = null;
                    // count(*) returns one row even for an empty table, so the usual result is a
                    // number such as 0; null comes back only if no row or a NULL value is read.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    // The cursor is closed and the pooled query released even if reading throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object rawQuery(SimpleSQLiteQuery query, Continuation continuation) {
        // A fresh signal per call lets a cancelled coroutine cancel this read.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        NomenclatureBarcodesRawQueryCallable callable = new NomenclatureBarcodesRawQueryCallable(this, query);
        // The false flag runs the read outside Room's transaction path.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
