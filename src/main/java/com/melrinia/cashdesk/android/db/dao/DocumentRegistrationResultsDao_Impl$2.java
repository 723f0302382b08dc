package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class DocumentRegistrationResultsDao_Impl$2 extends SharedSQLiteStatement {
    /**
     * Removes every row of the table; it takes no arguments.
     */
    public final String createQuery() {
        return "DELETE FROM document_registration_result";
    }

    public DocumentRegistrationResultsDao_Impl$2(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
