/*
 * Supplies the unfiltered DELETE that NomenclatureFeaturesDao_Impl.deleteAll runs as a shared
 * statement, acquired and released around each call.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class NomenclatureFeaturesDeleteAllStatement extends SharedSQLiteStatement {
    public NomenclatureFeaturesDeleteAllStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM nomenclature_features";
        return _query;
    }
}
