package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class DisplaySettingsDao_Impl$2 extends SharedSQLiteStatement {
    public DisplaySettingsDao_Impl$2(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Deletes the row with the given id. A NULL id matches nothing.
        return "DELETE FROM display_setting WHERE id = ?";
    }
}
