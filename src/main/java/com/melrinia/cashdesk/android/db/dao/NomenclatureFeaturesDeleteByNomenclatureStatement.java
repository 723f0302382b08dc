/*
 * Defines a shared DELETE of the nomenclature_features rows whose nomenclature_id equals the
 * single placeholder; left unbound, that placeholder is NULL in SQLite, so nothing would match.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class NomenclatureFeaturesDeleteByNomenclatureStatement extends SharedSQLiteStatement {
    public NomenclatureFeaturesDeleteByNomenclatureStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM nomenclature_features WHERE nomenclature_id = ?";
        return _query;
    }
}
