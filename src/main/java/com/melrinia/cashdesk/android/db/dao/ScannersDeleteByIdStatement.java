package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ScannersDeleteByIdStatement extends SharedSQLiteStatement {
    public ScannersDeleteByIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Takes the scanner id as its only argument. An unknown id deletes nothing.
        return "DELETE FROM scanners WHERE id = ?";
    }
}
