/*
 * Runs a prepared vats query on the DAO's database and turns each result row into a VatEntity,
 * reading code, value, description and changed by column name. The value column holds text, and
 * the shared BigDecimalConverter turns it into a number. The finally block closes the cursor and
 * returns the query to Room's pool after reading.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.entity.VatEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ChangedSinceCallable implements Callable<List<? extends VatEntity>> {
    public final VatsDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ChangedSinceCallable(VatsDao_Impl vatsDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = vatsDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<? extends VatEntity> call() throws Exception {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "code");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "value");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "changed");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                long code = cursorQuery.getLong(columnIndexOrThrow);
                // A NULL value stays null before conversion, and so does a NULL description below.
                String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                this.dao.bigDecimalConverter.getClass();
                arrayList.add(new VatEntity(code, BigDecimalConverter.toBigDecimal(string), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getLong(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when a column lookup or a
            // conversion throws.
            cursorQuery.close();
            this.query.release();
        }
    }
}
