/*
 * Runs a single VatEntity insert through VatDaoImpl's insertion adapter inside a Room transaction
 * and returns Unit as the Callable result.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.VatEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class VatInsertCallable implements Callable {
    public final VatDaoImpl dao;
    public final VatEntity entity;

    public VatInsertCallable(VatDaoImpl dao, VatEntity vatEntity) {
        this.dao = dao;
        this.entity = vatEntity;
    }

    @Override
    public final Object call() throws Exception {
        VatDaoImpl vatDao = this.dao;
        RoomDatabase database = vatDao.database;
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back and the exception propagates.
        database.beginTransaction();
        try {
            vatDao.insertionAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
