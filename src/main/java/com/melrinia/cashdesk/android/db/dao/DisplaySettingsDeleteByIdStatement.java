package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class DisplaySettingsDeleteByIdStatement extends SharedSQLiteStatement {
    public DisplaySettingsDeleteByIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Deletes the row with the given id. A NULL id matches nothing.
        return "DELETE FROM display_setting WHERE id = ?";
    }
}
