/*
 * Writes a changed CrptLogEntity back to crpt_logs. Room's update path takes the SQL from
 * createQuery and calls bind once per entity to fill the five placeholders of an UPDATE keyed by
 * id.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

class CrptLogEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<CrptLogEntity> {
    public CrptLogEntityUpdateAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Parameter 5 is the WHERE key. Binding getId to both 1 and 5 leaves the id unchanged. OR
        // ABORT undoes this statement on a constraint violation.
        return "UPDATE OR ABORT `crpt_logs` SET `id` = ?,`organization_id` = ?,`error_message` = ?,`created` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, CrptLogEntity value) {
        stmt.bindLong(1, value.getId());
        // Organization id and error message may be null. A null field is bound as SQL NULL instead
        // of being passed to bindString.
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
        // created is a plain long, so it needs no null check.
        stmt.bindLong(4, value.getCreated());
        stmt.bindLong(5, value.getId());
    }
}
