package com.melrinia.cashdesk.android.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Runs a query built by the caller and reads the first column of its first row as an Integer.
 */
class NomenclatureBarcodesRawQueryCallable implements Callable<Integer> {
    public final NomenclatureBarcodesDao_Impl dao;
    public final SupportSQLiteQuery query;

    public NomenclatureBarcodesRawQueryCallable(NomenclatureBarcodesDao_Impl nomenclatureBarcodesDao_Impl, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = nomenclatureBarcodesDao_Impl;
        this.query = simpleSQLiteQuery;
    }

    public Integer call() {
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result or a NULL first column yields null, not zero.
            return (!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0));
        } finally {
            // Only the cursor is closed here; nothing else is released.
            query.close();
        }
    }
}
