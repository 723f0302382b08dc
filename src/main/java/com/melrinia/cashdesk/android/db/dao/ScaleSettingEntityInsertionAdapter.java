package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity;

/**
 * Builds the INSERT for one ScaleSettingEntity. The bind indexes follow the column list in
 * createQuery.
 */
class ScaleSettingEntityInsertionAdapter extends EntityInsertionAdapter<ScaleSettingEntity> {
  public final ScaleSettingsDao_Impl dao;
  public ScaleSettingEntityInsertionAdapter(ScaleSettingsDao_Impl dao, AppDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    // An id of 0 is sent as NULL. Any other id is kept, and OR REPLACE overwrites the row it
    // clashes with.
    return "INSERT OR REPLACE INTO `scale_settings` (`id`,`artifact_id`,`async_connect`,`device`,`info`,`organization_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  public void bind(SupportSQLiteStatement stmt, ScaleSettingEntity value) {
    stmt.bindLong(1, value.getId());
    if (value.getArtifactId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getArtifactId());
    }

    // Stored as 1 or 0. Reads treat any nonzero value as true.
    int asyncFlag = value.isAsync() ? 1 : 0;
    stmt.bindLong(3, (long)asyncFlag);
    if (value.getDevice() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDevice());
    }

    // Uses the DAO's shared converter. A null result is stored as NULL.
    String _tmp = this.dao.__deviceVendorInfoConverter.fromDeviceVendorInfo(value.getInfo());
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp);
    }

    if (value.getOrganizationId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getOrganizationId());
    }

  }
}
