/*
 * Runs a caller-built query on the database held by a NomenclatureFeaturesDao_Impl and returns the
 * first column of the first row as an Integer. It yields null when the cursor is empty or that
 * value is NULL. Only the cursor is closed afterwards; the query object stays with the caller.
 */
package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

class NomenclatureFeaturesRawCountCallable implements Callable<Integer> {
    public final NomenclatureFeaturesDao_Impl dao;

    public final SupportSQLiteQuery query;

    public NomenclatureFeaturesRawCountCallable(NomenclatureFeaturesDao_Impl dao,
            SimpleSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call() throws Exception {
        final RoomDatabase _db = dao.database;
        final Cursor _cursor = DBUtil.query(_db, query, false, null);
        try {
            final Integer _result;
            // For example, a query whose first row starts with 7 gives 7, and a query with no rows
            // gives null; any further rows or columns are ignored.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
