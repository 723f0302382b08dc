package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class DocumentRegistrationResultsDeleteAllStatement extends SharedSQLiteStatement {
    /**
     * Removes every row of the table; it takes no arguments.
     */
    public final String createQuery() {
        return "DELETE FROM document_registration_result";
    }

    public DocumentRegistrationResultsDeleteAllStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
