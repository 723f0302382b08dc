package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ScannerSettingsDeleteByOrganizationStatement extends SharedSQLiteStatement {
    public ScannerSettingsDeleteByOrganizationStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Follows the same "= ?" rule as the read, so binding NULL deletes no rows.
        return "DELETE FROM scanner_setting WHERE organization_id = ?";
    }
}
