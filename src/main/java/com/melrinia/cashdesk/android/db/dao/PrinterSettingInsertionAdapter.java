/*
 * Binds a PrinterSettingEntity to the six placeholders of an insert into printer_settings. The
 * settings map and the vendor info are turned into strings by the converters held on the owning
 * PrinterSettingsDao_Impl. Nullable text columns get SQL NULL instead of a string.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity;

class PrinterSettingInsertionAdapter extends EntityInsertionAdapter<PrinterSettingEntity> {
    /**
     * Kept so that bind can reach the DAO's two converters.
     */
    public final PrinterSettingsDao_Impl dao;

    public PrinterSettingInsertionAdapter(PrinterSettingsDao_Impl dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PrinterSettingEntity entity) {
        long _tmp = entity.getId();
        stmt.bindLong(1, _tmp);
        String _tmpArtifactId = entity.getArtifactId();
        if (_tmpArtifactId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, _tmpArtifactId);
        }
        // The boolean is stored as 1 or 0.
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        String _tmpOrganizationId = entity.getOrganizationId();
        if (_tmpOrganizationId == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, _tmpOrganizationId);
        }
        // A null string from either converter is bound as NULL, the same way as the plain text
        // fields.
        String _tmp_2 = dao.mapTypesConverter.mapToJsonString(entity.getSettings());
        if (_tmp_2 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp_2);
        }
        String _tmp_3 = dao.deviceVendorInfoConverter.fromDeviceVendorInfo(entity.getInfo());
        if (_tmp_3 == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, _tmp_3);
        }
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which leaves key assignment to the table instead
        // of writing a literal 0. OR REPLACE means that a row whose key already exists is
        // overwritten rather than raising an error.
        return "INSERT OR REPLACE INTO `printer_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
