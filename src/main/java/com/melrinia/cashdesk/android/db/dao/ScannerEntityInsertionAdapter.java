package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScannerEntity;

/**
 * Binds a ScannerEntity for the insert below. Indexes 1–4 follow the column order id, vendor,
 * connectionType, replaceValue.
 */
class ScannerEntityInsertionAdapter extends EntityInsertionAdapter {
    public final ScannersDao_Impl dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ScannerEntity entity = (ScannerEntity) o;
        statement.bindLong(1, entity.getId());
        ScannerVendor vendor = entity.getVendor();
        ScannersDao_Impl dao = this.dao;
        // The null check here means only non-null values reach the enum-to-text switch.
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
    }

    public ScannerEntityInsertionAdapter(ScannersDao_Impl impl, AppDatabase database) {
        super(database);
        dao = impl;
    }

    @Override
    public final String createQuery() {
        // Unlike the scanner_setting insert, the id is bound as given, so id 0 is written as a
        // real key. An existing row with a conflicting key is replaced.
        return "INSERT OR REPLACE INTO `scanners` (`id`,`vendor`,`connectionType`,`replaceValue`) VALUES (?,?,?,?)";
    }
}
