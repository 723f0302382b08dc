/*
 * Provides Room-backed access to the scanners table: a lookup by id, a full listing and a batch
 * insert. Each is packaged as a Callable and run through CoroutinesRoom.execute, so the caller's
 * Continuation receives the result. The reads map every cursor row into a ScannerEntity and free
 * the cursor and pooled query in a finally block. The vendor and connectionType columns hold enum
 * names as text, so four static helpers translate between those strings and ScannerVendor or
 * ScannerConnectionType, in both directions, and throw on any value they do not list. The insert
 * adapter is built once in the constructor and reused by every insert call inside a transaction.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerConnectionType;
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScannerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScannersDao_Impl implements ScannersDao {
    public final RoomDatabase __db;
    /**
     * Created once with this DAO and the database, then shared by every call to insert.
     */
    public final EntityInsertionAdapter<ScannerEntity> __insertAdapterOfScannerEntity;

    public ScannersDao_Impl(AppDatabase database) {
        this.__db = database;
        __insertAdapterOfScannerEntity = new ScannerEntityInsertionAdapter(this, database);
        // The update adapter and delete statement are created but not kept
        new ScannerEntityUpdateAdapter(this, database);
        new ScannersDeleteByIdStatement(database);
    }

    /**
     * Maps each listed constant to its exact upper-case name, for example USB to "USB", and maps
     * null to null.
     */
    public static String __connectionTypeToString(ScannersDao_Impl impl, ScannerConnectionType type) {
        // This dereferences impl only, so a null impl throws; the instance is not otherwise used.
        impl.getClass();
        String s;
        if (type == null) {
            s = null;
        } else {
            switch (type) {
                case COM_PORT:
                    s = "COM_PORT";
                    break;
                case USB:
                    s = "USB";
                    break;
                case BLUETOOTH:
                    s = "BLUETOOTH";
                    break;
                default:
                    // Reached for any ScannerConnectionType constant not listed above, so adding a
                    // constant requires a new case here.
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
            }
        }
        return s;
    }

    /**
     * The string switch is case-sensitive, so "USB" gives ScannerConnectionType.USB while "usb"
     * falls through to the exception.
     */
    public static ScannerConnectionType __stringToConnectionType(ScannersDao_Impl impl, String s) {
        impl.getClass();
        ScannerConnectionType type;
        if (s == null) {
            type = null;
        } else {
            switch (s) {
                case "USB":
                    type = ScannerConnectionType.USB;
                    break;
                case "COM_PORT":
                    type = ScannerConnectionType.COM_PORT;
                    break;
                case "BLUETOOTH":
                    type = ScannerConnectionType.BLUETOOTH;
                    break;
                default:
                    // An unrecognized stored value, for example "SERIAL", throws with that value
                    // in the message instead of producing a null type.
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(s));
            }
        }
        return type;
    }

    /**
     * Writes the vendor's upper-case name, for example MY_POS to "MY_POS", and returns null for a
     * null vendor.
     */
    public static String __vendorToString(ScannersDao_Impl impl, ScannerVendor vendor) {
        impl.getClass();
        String s;
        if (vendor == null) {
            s = null;
        } else {
            switch (vendor) {
                case MERTECH:
                    s = "MERTECH";
                    break;
                case ATOL:
                    s = "ATOL";
                    break;
                case MY_POS:
                    s = "MY_POS";
                    break;
                case POS_CENTER:
                    s = "POS_CENTER";
                    break;
                case DOBUS:
                    s = "DOBUS";
                    break;
                default:
                    // Reached for any ScannerVendor constant not listed above, so a new vendor
                    // needs a case here and in __stringToVendor.
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + vendor);
            }
        }
        return s;
    }

    /**
     * Exact, case-sensitive match against the five names written by __vendorToString. For example,
     * "POS_CENTER" gives ScannerVendor.POS_CENTER and anything else throws.
     */
    public static ScannerVendor __stringToVendor(ScannersDao_Impl impl, String s) {
        impl.getClass();
        ScannerVendor vendor;
        if (s == null) {
            vendor = null;
        } else {
            switch (s) {
                case "MY_POS":
                    vendor = ScannerVendor.MY_POS;
                    break;
                case "POS_CENTER":
                    vendor = ScannerVendor.POS_CENTER;
                    break;
                case "ATOL":
                    vendor = ScannerVendor.ATOL;
                    break;
                case "DOBUS":
                    vendor = ScannerVendor.DOBUS;
                    break;
                case "MERTECH":
                    vendor = ScannerVendor.MERTECH;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(s));
            }
        }
        return vendor;
    }

    @Override
    public final Object getById(long scannerId, Continuation<? super ScannerEntity> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scanners WHERE id = ?", 1);
        // The id is a primitive long, so unlike the string binds there is no null branch.
        statement.bindLong(1, scannerId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ScannersDao_Impl impl = ScannersDao_Impl.this;
                RoomDatabase db = impl.__db;
                RoomSQLiteQuery query = statement;
                String replaceValue = null;
                // Stays null when no row matches, so the Continuation resumes with null for an
                // unknown id.
                Object result = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int vendorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vendor");
                    int connectionTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionType");
                    int replaceValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replaceValue");
                    // Only the first row is read; any further rows returned by the query are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        // A stored vendor or connection type text that is not one of the known
                        // names throws here, and the finally block still frees the cursor and
                        // query.
                        ScannerVendor vendor = ScannersDao_Impl.__stringToVendor(impl, cursor.getString(vendorColumn));
                        ScannerConnectionType type = ScannersDao_Impl.__stringToConnectionType(impl, cursor.getString(connectionTypeColumn));
                        if (!cursor.isNull(replaceValueColumn)) {
                            replaceValue = cursor.getString(replaceValueColumn);
                            result = replaceValue;
                        }
                        // A NULL replaceValue column leaves replaceValue null, so the entity is
                        // built with a null replaceValue.
                        result = new ScannerEntity(id, vendor, type, replaceValue);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        };
        // Runs outside a transaction, with the signal allowing cancellation of the query.
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<ScannerEntity>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scanners", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ScannersDao_Impl impl = ScannersDao_Impl.this;
                RoomDatabase db = impl.__db;
                RoomSQLiteQuery query = statement;
                Cursor cursor = DBUtil.query(db, query, false, null);
                ArrayList list;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int vendorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vendor");
                    int connectionTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionType");
                    int replaceValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replaceValue");
                    // The list is presized to the row count and is empty, not null, when the table
                    // has no rows.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        ScannerVendor vendor = ScannersDao_Impl.__stringToVendor(impl, cursor.getString(vendorColumn));
                        ScannerConnectionType type = ScannersDao_Impl.__stringToConnectionType(impl, cursor.getString(connectionTypeColumn));
                        // Only replaceValue is null-checked explicitly. The vendor and
                        // connectionType text goes straight to the helpers, which return null for
                        // a null string.
                        String replaceValue = cursor.isNull(replaceValueColumn) ? null : cursor.getString(replaceValueColumn);
                        list.add(new ScannerEntity(id, vendor, type, replaceValue));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
    }

    @Override
    public final Object insert(List<ScannerEntity> scanners, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ScannersDao_Impl impl = ScannersDao_Impl.this;
                RoomDatabase db = impl.__db;
                RoomDatabase database = impl.__db;
                // All rows are inserted in one transaction, so a failure on any row skips
                // setTransactionSuccessful and rolls back the whole batch.
                db.beginTransaction();
                try {
                    impl.__insertAdapterOfScannerEntity.insert(scanners);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // The true flag makes Room run this batch on its transaction path.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }
}
