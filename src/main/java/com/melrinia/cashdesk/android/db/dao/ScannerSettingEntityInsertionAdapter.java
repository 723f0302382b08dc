package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.DeviceVendorInfoConverter;
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity;

/**
 * Binds a ScannerSettingEntity to the insert below. Bind indexes 1–5 must follow the column order
 * in createQuery.
 */
class ScannerSettingEntityInsertionAdapter extends EntityInsertionAdapter {
    public final ScannerSettingsDao_Impl dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ScannerSettingEntity entity = (ScannerSettingEntity) o;
        statement.bindLong(1, entity.getId());
        if (entity.getArtifactId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getArtifactId());
        }
        if (entity.getDevice() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDevice());
        }
        DeviceVendorInfoConverter converter = dao.converter;
        DeviceVendorInfo info = entity.getInfo();
        converter.getClass();
        // The info object is stored as the converter's text. A null result is bound as NULL.
        String infoText = DeviceVendorInfoConverter.deviceVendorInfoToString(info);
        if (infoText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, infoText);
        }
        if (entity.getOrganizationId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getOrganizationId());
        }
    }

    public ScannerSettingEntityInsertionAdapter(ScannerSettingsDao_Impl impl, AppDatabase database) {
        super(database);
        dao = impl;
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 is never written as a literal key. INSERT
        // OR REPLACE removes any row conflicting on a unique column first.
        return "INSERT OR REPLACE INTO `scanner_setting` (`id`,`artifact_id`,`device`,`info`,`organization_id`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
