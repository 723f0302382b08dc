package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

class CrptLogEntityInsertionAdapter extends EntityInsertionAdapter<CrptLogEntity> {
    public CrptLogEntityInsertionAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL. With an INTEGER PRIMARY KEY, a new entity then gets a
        // generated key instead of replacing a row. Any other id replaces the stored row.
        return "INSERT OR REPLACE INTO `crpt_logs` (`id`,`organization_id`,`error_message`,`created`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, CrptLogEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrganizationId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getOrganizationId());
        }
        if (value.getErrorMessage() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getErrorMessage());
        }
        stmt.bindLong(4, value.getCreated());
    }
}
