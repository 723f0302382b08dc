/*
 * Deletes the registration result stored for one document id. As a SharedSQLiteStatement, the
 * statement is compiled once and reused by callers through acquire and release.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class DocumentRegistrationResultsDeleteByDocumentIdStatement extends SharedSQLiteStatement {
    public final String createQuery() {
        // One placeholder: the document id, bound at index 1.
        return "DELETE FROM document_registration_result WHERE document_id = ?";
    }

    public DocumentRegistrationResultsDeleteByDocumentIdStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
