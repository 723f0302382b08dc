/*
 * Deletes a vats row by matching only the entity's code, which is the one long it binds. Value,
 * description and changed are ignored, and an entity whose code matches no row deletes nothing.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.VatEntity;

class VatDeleteAdapter extends EntityDeletionOrUpdateAdapter<VatEntity> {
    public VatDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `vats` WHERE `code` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, VatEntity vatEntity) {
        supportSQLiteStatement.bindLong(1, vatEntity.getCode());
    }
}
