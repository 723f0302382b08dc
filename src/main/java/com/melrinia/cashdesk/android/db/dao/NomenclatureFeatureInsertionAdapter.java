/*
 * Binds a NomenclatureFeatureEntity to the three placeholders of an insert into
 * nomenclature_features, in the column order nomenclature_id, feature_id, value. Room pairs
 * createQuery with bind, so each field's bind index must match its column position in the SQL.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity;

class NomenclatureFeatureInsertionAdapter extends EntityInsertionAdapter<NomenclatureFeatureEntity> {
    public NomenclatureFeatureInsertionAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public void bind(
            SupportSQLiteStatement stmt,
            NomenclatureFeatureEntity entity) {
        long _tmp = entity.getNomenclatureId();
        stmt.bindLong(1, _tmp);
        long _tmp_1 = entity.getFeatureId();
        stmt.bindLong(2, _tmp_1);
        String _tmpValue = entity.getValue();
        // value is nullable, so a null is bound as SQL NULL instead of being passed to bindString.
        if (_tmpValue == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, _tmpValue);
        }
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint conflict stops the statement with an exception instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `nomenclature_features` (`nomenclature_id`,`feature_id`,`value`) VALUES (?,?,?)";
    }
}
