package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ScannerSettingsDeleteByIdStatement extends SharedSQLiteStatement {
    public ScannerSettingsDeleteByIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Takes the row id as its only argument. An unknown id deletes nothing.
        return "DELETE FROM scanner_setting WHERE id = ?";
    }
}
