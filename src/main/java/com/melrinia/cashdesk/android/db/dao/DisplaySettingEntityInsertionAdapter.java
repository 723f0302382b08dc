package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity;

class DisplaySettingEntityInsertionAdapter extends EntityInsertionAdapter<DisplaySettingEntity> {

    /**
     * This field is kept so bind can use the DAO's converter for the info column.
     */
    public final DisplaySettingsDao_Impl daoImpl;

    public DisplaySettingEntityInsertionAdapter(DisplaySettingsDao_Impl impl, AppDatabase database) {
        super(database);
        daoImpl = impl;
    }

    @Override
    public String createQuery() {
        // nullif sends an id of 0 as NULL, so a new entity gets a generated key instead of
        // replacing a row.
        return "INSERT OR REPLACE INTO `display_setting` (`id`,`artifact_id`,`device`,`info`,`organization_id`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, DisplaySettingEntity value) {
        // Bind order must match the column list in createQuery: id, artifact_id, device, info,
        // organization_id.
        stmt.bindLong(1, value.getId());
        if (value.getArtifactId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getArtifactId());
        }
        if (value.getDevice() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDevice());
        }


        // info is stored as the converter's text, and a null result is bound as NULL.
        String _tmp = daoImpl.__deviceVendorInfoConverter.fromDeviceVendorInfo(value.getInfo());
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, _tmp);
        }
        if (value.getOrganizationId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getOrganizationId());
        }
    }
}
