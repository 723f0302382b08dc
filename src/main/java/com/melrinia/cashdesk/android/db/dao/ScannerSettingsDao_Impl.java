/*
 * Provides Room-backed storage for scanner settings rows through three suspend-style methods: a
 * read by organization, an insert and a delete by organization. Each method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute, so the caller's Continuation resumes with the
 * result. The read binds its parameter, walks the cursor and builds one ScannerSettingEntity per
 * row, turning the info column's text into a DeviceVendorInfo along the way. The writes run inside
 * a database transaction and use helpers built once in the constructor: an insertion adapter and a
 * shared prepared delete statement, which is acquired and released on each call.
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
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScannerSettingsDao_Impl implements ScannerSettingsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ScannerSettingEntity> __insertAdapterOfScannerSettingEntity;
    /**
     * This field is only dereferenced during row mapping; the conversion itself goes through a
     * static method on DeviceVendorInfoConverter.
     */
    public final DeviceVendorInfoConverter converter = DeviceVendorInfoConverter.INSTANCE;
    /**
     * A single compiled statement is shared by all calls, so each use must pair acquire with
     * release before another caller can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByOrganization;

    public ScannerSettingsDao_Impl(AppDatabase database) {
        this.__db = database;
        __insertAdapterOfScannerSettingEntity = new ScannerSettingEntityInsertionAdapter(this, database);
        // The delete-by-id statement is created but not kept
        new ScannerSettingsDeleteByIdStatement(database);
        __preparedStmtOfDeleteByOrganization = new ScannerSettingsDeleteByOrganizationStatement(database);
    }

    @Override
    public final Object getByOrganization(String organizationId, Continuation<? super List<ScannerSettingEntity>> continuation) {
        // The query comes from Room's pool with one argument slot, and the Callable releases it
        // after the cursor is consumed, not here.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scanner_setting WHERE organization_id = ?", 1);
        // A null organization binds SQL NULL, and "organization_id = NULL" matches no row, so the
        // list comes back empty instead of holding rows with no organization.
        if (organizationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, organizationId);
        }
        // This signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can
        // abort the running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ScannerSettingsDao_Impl impl = ScannerSettingsDao_Impl.this;
                RoomDatabase db = impl.__db;
                RoomSQLiteQuery query = statement;
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    // Column positions are resolved once, before the loop. A missing column throws
                    // immediately instead of failing partway through the rows.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int artifactIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "artifact_id");
                    int deviceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "device");
                    int infoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "info");
                    int organizationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String artifactId = cursor.isNull(artifactIdColumn) ? null : cursor.getString(artifactIdColumn);
                        String device = cursor.isNull(deviceColumn) ? null : cursor.getString(deviceColumn);
                        String infoText = cursor.isNull(infoColumn) ? null : cursor.getString(infoColumn);
                        // Dereferences the converter field, so a null field would fail here before
                        // any conversion is attempted.
                        impl.converter.getClass();
                        DeviceVendorInfo info = DeviceVendorInfoConverter.stringToDeviceVendorInfo(infoText);
                        String organization = cursor.isNull(organizationIdColumn) ? null : cursor.getString(organizationIdColumn);
                        list.add(new ScannerSettingEntity(id, artifactId, device, info, organization));
                    }
                } finally {
                    // Closing the cursor and releasing the pooled query both sit in finally, so
                    // they run even when mapping a row throws.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        // The false flag runs the read outside a transaction, while the two write methods pass
        // true.
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
    }

    @Override
    public final Object insert(ScannerSettingEntity scannerSetting, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ScannerSettingsDao_Impl impl = ScannerSettingsDao_Impl.this;
                RoomDatabase db = impl.__db;
                RoomDatabase database = impl.__db;
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the insert back.
                db.beginTransaction();
                try {
                    impl.__insertAdapterOfScannerSettingEntity.insert(scannerSetting);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // The true flag makes Room run the Callable on its transaction path.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object deleteByOrganization(String organizationId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ScannerSettingsDao_Impl impl = ScannerSettingsDao_Impl.this;
                SharedSQLiteStatement deleteStatement = impl.__preparedStmtOfDeleteByOrganization;
                SharedSQLiteStatement releaseStatement = impl.__preparedStmtOfDeleteByOrganization;
                // The shared statement is acquired before binding. Slot 1 is its only parameter.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                String value = organizationId;
                // A null id binds NULL, which no row's organization_id equals, so the delete
                // removes nothing.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                RoomDatabase db = impl.__db;
                db.beginTransaction();
                try {
                    // The returned count of deleted rows is ignored, so deleting zero rows is not
                    // treated as an error.
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Release comes after endTransaction and inside finally, so the shared
                    // statement is returned even when the delete throws.
                    releaseStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }
}
