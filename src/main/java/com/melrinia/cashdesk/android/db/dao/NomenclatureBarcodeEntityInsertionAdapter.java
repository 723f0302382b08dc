package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity;

/**
 * OR ABORT: a constraint clash throws and undoes this statement, unlike the REPLACE used for
 * registration results.
 */
class NomenclatureBarcodeEntityInsertionAdapter extends EntityInsertionAdapter<NomenclatureBarcodeEntity> {
    public final String createQuery() {
        return "INSERT OR ABORT INTO `nomenclature_barcodes` (`barcode`,`nomenclature_id`) VALUES (?,?)";
    }

    public NomenclatureBarcodeEntityInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, NomenclatureBarcodeEntity nomenclatureBarcodeEntity) {
        NomenclatureBarcodeEntity entity = nomenclatureBarcodeEntity;
        if (entity.getBarcode() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, entity.getBarcode());
        }
        // nomenclature_id is always bound as a number; only barcode may be NULL.
        supportSQLiteStatement.bindLong(2, entity.getNomenclatureId());
    }
}
