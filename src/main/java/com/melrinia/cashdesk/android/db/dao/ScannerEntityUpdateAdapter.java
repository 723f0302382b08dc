package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScannerEntity;

/**
 * Update adapter for ScannerEntity. Positions 1–4 fill the SET list, and position 5 fills the
 * WHERE clause.
 */
class ScannerEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ScannersDao_Impl dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ScannerEntity entity = (ScannerEntity) o;
        statement.bindLong(1, entity.getId());
        ScannerVendor vendor = entity.getVendor();
        ScannersDao_Impl dao = this.dao;
        if (vendor == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ScannersDao_Impl.__vendorToString(dao, entity.getVendor()));
        }
        if (entity.getConnectionType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, ScannersDao_Impl.__connectionTypeToString(dao, entity.getConnectionType()));
        }
        if (entity.getReplaceValue() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getReplaceValue());
        }
        // The same id is bound for the WHERE match, so the row keeps its id and only the other
        // three columns change. UPDATE OR ABORT stops this statement and undoes its changes on a
        // constraint conflict.
        statement.bindLong(5, entity.getId());
    }

    public ScannerEntityUpdateAdapter(ScannersDao_Impl impl, AppDatabase database) {
        super(database);
        dao = impl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `scanners` SET `id` = ?,`vendor` = ?,`connectionType` = ?,`replaceValue` = ? WHERE `id` = ?";
    }
}
