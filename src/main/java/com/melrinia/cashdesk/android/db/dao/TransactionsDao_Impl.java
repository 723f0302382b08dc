/*
 * Implements the transactions DAO on a Room database and holds the converters that turn amounts
 * and terminal types to and from the text stored in the table. getByReceiptId binds the receipt id
 * into a pooled query and hands a Callable to CoroutinesRoom.execute, which runs it as a
 * suspending call and resumes the continuation with the list. Each row is mapped column by column
 * into a TransactionEntity, the reverse of what TransactionInsertAdapter writes.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.enums.TerminalType;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.converters.TerminalTypeConverter;
import com.melrinia.cashdesk.android.db.entity.TransactionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TransactionsDao_Impl implements TransactionsDao {
    /**
     * Shared with the insert and update adapters, which reach it through their dao field.
     */
    public final BigDecimalConverter bigDecimalConverter = BigDecimalConverter.INSTANCE;
    public final RoomDatabase database;
    /**
     * Read by the adapters through their dao field. The read path here calls
     * ExtensionsKt.getGson() directly instead.
     */
    public final TerminalTypeConverter terminalTypeConverter;

    public TransactionsDao_Impl(AppDatabase appDatabase) {
        this.terminalTypeConverter = new TerminalTypeConverter();
        this.database = appDatabase;
        new TransactionInsertAdapter(this, appDatabase);
        new TransactionUpdateAdapter(this, appDatabase);
        new TransactionDeleteStatement(appDatabase);
    }

    @Override // com.melrinia.cashdesk.android.db.dao.TransactionsDao
    public final Object getByReceiptId(long receiptId, Continuation<? super List<TransactionEntity>> continuation) {
        // The second argument is the number of bind slots, and it must match the single ? in the
        // SQL.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE receipt_id = ?", 1);
        roomSQLiteQueryAcquire.bindLong(1, receiptId);
        // false runs the read outside a transaction. The cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<TransactionEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<TransactionEntity> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(TransactionsDao_Impl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "amount");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "card_reader_provider");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "receipt_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "slip");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "terminal_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "transaction_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "transaction_time");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "terminal_type");
                    // Capacity starts at the row count. A receipt with no transactions gets an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long id = cursorQuery.getLong(columnIndexOrThrow);
                        String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        TransactionsDao_Impl.this.bigDecimalConverter.getClass();
                        // Nullable text columns become null when the column is NULL, and id,
                        // receipt_id and transaction_time are read as longs. terminal_type is
                        // parsed with Gson, so a NULL column reaches fromJson as null and yields
                        // null instead of a TerminalType.
                        arrayList.add(new TransactionEntity(id, BigDecimalConverter.toBigDecimal(string), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getLong(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.getLong(columnIndexOrThrow8), ExtensionsKt.getGson().fromJson(cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), TerminalType.class)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query returned to Room's pool even if mapping a
                    // row throws.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }
}
