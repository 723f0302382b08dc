package com.melrinia.cashdesk.android.db.dao;

import androidx.room.CoroutinesRoom;

import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ActionNomenclatureDao; writes go through CoroutinesRoom.execute with the
 * transaction flag set.
 */
public final class ActionNomenclatureDao_Impl implements ActionNomenclatureDao {

    @Override
    public final Object insert(ActionNomenclatureEntity actionNomenclature
            , Continuation<? super Unit> ctx){
        return CoroutinesRoom.execute(null, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                throw null;
            }
        }, ctx);
    }
}
