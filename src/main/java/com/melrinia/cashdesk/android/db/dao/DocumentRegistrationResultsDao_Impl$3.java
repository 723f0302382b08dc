package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class DocumentRegistrationResultsDao_Impl$3 extends SharedSQLiteStatement {
    public final String createQuery() {
        // One placeholder: the document id, bound at index 1.
        return "DELETE FROM document_registration_result WHERE document_id = ?";
    }

    public DocumentRegistrationResultsDao_Impl$3(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
