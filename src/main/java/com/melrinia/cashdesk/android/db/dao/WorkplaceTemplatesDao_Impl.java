/*
 * Room data access for the workplace_templates table: inserts, updates and deletes run inside a
 * database transaction, and a lookup by id maps one row back to a WorkplaceTemplateEntity. Each
 * public method hands a Callable to CoroutinesRoom.execute, which runs it and resumes the given
 * Continuation, so callers see these methods as suspending calls. The three statement helpers
 * built in the constructor all use the one database instance this class keeps.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WorkplaceTemplatesDao_Impl implements WorkplaceTemplatesDao {
    /**
     * Database that every operation opens transactions on and queries against.
     */
    public final RoomDatabase __db;
    /**
     * Shared delete statement; it is acquired and released around each deleteById call so the
     * compiled SQL can be reused.
     */
    public final SharedSQLiteStatement __deleteStatement;
    public final EntityInsertionAdapter<WorkplaceTemplateEntity> __insertionAdapterOfWorkplaceTemplateEntity;
    public final EntityDeletionOrUpdateAdapter<WorkplaceTemplateEntity> __updateAdapterOfWorkplaceTemplateEntity;

    /**
     * All helpers receive the same database, so their statements and the transactions opened here
     * act on one connection source.
     */
    public WorkplaceTemplatesDao_Impl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertionAdapterOfWorkplaceTemplateEntity = new WorkplaceTemplateInsertionAdapter(appDatabase);
        this.__updateAdapterOfWorkplaceTemplateEntity = new WorkplaceTemplateUpdateAdapter(appDatabase);
        this.__deleteStatement = new WorkplaceTemplateDeleteStatement(appDatabase);
    }

    @Override
    public final Object insert(final WorkplaceTemplateEntity workplaceTemplateEntity, Continuation<? super Unit> continuation) {
        // The true flag marks this as transactional work for Room, which runs it on the database's
        // transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, work, setTransactionSuccessful, then endTransaction in finally: if the
                // insert throws, the success mark is skipped and endTransaction rolls the change
                // back.
                WorkplaceTemplatesDao_Impl.this.__db.beginTransaction();
                try {
                    WorkplaceTemplatesDao_Impl.this.__insertionAdapterOfWorkplaceTemplateEntity.insert(workplaceTemplateEntity);
                    WorkplaceTemplatesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkplaceTemplatesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(final WorkplaceTemplateEntity workplaceTemplateEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                WorkplaceTemplatesDao_Impl.this.__db.beginTransaction();
                try {
                    // handle runs the UPDATE for this entity; the count of changed rows it returns
                    // is ignored, so updating a missing id quietly does nothing.
                    WorkplaceTemplatesDao_Impl.this.__updateAdapterOfWorkplaceTemplateEntity.handle(workplaceTemplateEntity);
                    WorkplaceTemplatesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkplaceTemplatesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken from the shared holder and must be released in the
                // finally block so later calls can reuse it.
                SupportSQLiteStatement acquire = WorkplaceTemplatesDao_Impl.this.__deleteStatement.acquire();
                // The id is bound before the transaction opens; binding touches only the
                // statement, not the database.
                acquire.bindLong(1, id);
                WorkplaceTemplatesDao_Impl.this.__db.beginTransaction();
                try {
                    // Deleting an id that has no row affects zero rows and completes normally.
                    acquire.executeUpdateDelete();
                    WorkplaceTemplatesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkplaceTemplatesDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction so the statement is handed back only once
                    // the transaction is closed, whether or not the delete succeeded.
                    WorkplaceTemplatesDao_Impl.this.__deleteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getById(long id, Continuation<? super WorkplaceTemplateEntity> continuation) {
        // Query object drawn from Room's pool with room for one bound argument; it is released in
        // the inner finally once the cursor is done.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM workplace_templates WHERE id = ?", 1);
        acquire.bindLong(1, id);
        // False marks this as a read outside a transaction; the cancellation signal lets
        // cancelling the coroutine cancel the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<WorkplaceTemplateEntity>() {
            @Override
            public WorkplaceTemplateEntity call() throws Exception {
                WorkplaceTemplateEntity workplaceTemplateEntity;
                Cursor query = DBUtil.query(WorkplaceTemplatesDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up by name, and a missing column throws instead
                    // of reading the wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "changed");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "visible");
                    // Only the first row is read; an empty result leaves the entity null, which
                    // the caller receives as the result.
                    if (query.moveToFirst()) {
                        // Text columns that are NULL become null fields, and visible is true for
                        // any non-zero integer, so 1 reads as true and 0 as false.
                        workplaceTemplateEntity = new WorkplaceTemplateEntity(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0);
                    } else {
                        workplaceTemplateEntity = null;
                    }
                    return workplaceTemplateEntity;
                } finally {
                    // Closing the cursor and releasing the pooled query run even when mapping
                    // throws, so neither is leaked.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
