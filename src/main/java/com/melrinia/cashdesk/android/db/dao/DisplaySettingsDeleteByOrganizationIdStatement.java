package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class DisplaySettingsDeleteByOrganizationIdStatement extends SharedSQLiteStatement {

    public DisplaySettingsDeleteByOrganizationIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // organization_id = NULL is never true, so binding NULL deletes no rows.
        return "DELETE FROM display_setting WHERE organization_id = ?";
    }
}
