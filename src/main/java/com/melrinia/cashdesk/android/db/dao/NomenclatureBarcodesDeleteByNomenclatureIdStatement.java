/*
 * Deletes every barcode row linked to one nomenclature id. Binding NULL matches no row, and the
 * compiled statement is reused across calls through acquire and release.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class NomenclatureBarcodesDeleteByNomenclatureIdStatement extends SharedSQLiteStatement {
    public final String createQuery() {
        // One placeholder: the nomenclature id, bound at index 1.
        return "DELETE FROM nomenclature_barcodes WHERE nomenclature_id = ?";
    }

    public NomenclatureBarcodesDeleteByNomenclatureIdStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
