/*
 * Binds a VatEntity to an insert-or-replace on vats, so a row that conflicts on a key is replaced
 * instead of raising an error. The value goes through the owning DAO's BigDecimalConverter as
 * text.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.entity.VatEntity;

class VatInsertAdapter extends EntityInsertionAdapter<VatEntity> {
    public final VatsDao_Impl dao;

    public VatInsertAdapter(VatsDao_Impl vatsDao_Impl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = vatsDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `vats` (`code`,`value`,`description`,`changed`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, VatEntity vatEntity) {
        // The order follows the column list: 1 is code, 2 is value as converter text or NULL, 3 is
        // description or NULL, and 4 is changed.
        supportSQLiteStatement.bindLong(1, vatEntity.getCode());
        this.dao.bigDecimalConverter.getClass();
        String fromBigDecimal = BigDecimalConverter.fromBigDecimal(vatEntity.getValue());
        if (fromBigDecimal == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromBigDecimal);
        }
        if (vatEntity.getDescription() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, vatEntity.getDescription());
        }
        // changed is the column VatsDao_Impl filters with changed > ? and takes the MAX of, so it
        // decides whether later getChangedSince calls return this row.
        supportSQLiteStatement.bindLong(4, vatEntity.getChanged());
    }
}
