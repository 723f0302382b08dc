/*
 * Stores action nomenclature entities through Room with suspend-style methods that take a
 * Continuation. The single-entity insert hands a Callable to CoroutinesRoom.execute and wraps the
 * insertion adapter call in its own begin, mark-successful and end transaction steps. The list
 * insert instead opens a transaction with withTransaction and delegates to the interface's default
 * implementation, passing this instance as the DAO, so whatever that default does runs inside one
 * transaction.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of ActionNomenclatureDao; writes go through CoroutinesRoom.execute with the
 * transaction flag set, each in its own transaction.
 */
public final class ActionNomenclatureDao_Impl implements ActionNomenclatureDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ActionNomenclatureEntity> __insertionAdapterOfActionNomenclatureEntity;

    public ActionNomenclatureDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfActionNomenclatureEntity = new ActionNomenclatureEntityInsertionAdapter(__db);
    }

    @Override
    public final Object insert(final ActionNomenclatureEntity actionNomenclature
            , Continuation<? super Unit> continuation){
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfActionNomenclatureEntity.insert(actionNomenclature);
                    // Without this mark, endTransaction rolls the insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs even when the insert throws, so the transaction is always closed while
                    // the exception still propagates.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default list insert inside one transaction.
     */
    @Override
    public final Object insert(final List<ActionNomenclatureEntity> entities, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> c) {
                // The outer instance is passed explicitly because this code sits inside an
                // anonymous Function1.
                return ActionNomenclatureDao.DefaultImpls.insert(ActionNomenclatureDao_Impl.this, entities, c);
            }
        }, continuation);
    }
}
