/*
 * Holds the reusable parameterized SQL that removes one row from workplace_templates, selected by
 * its id.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class WorkplaceTemplateDeleteStatement extends SharedSQLiteStatement {
    public WorkplaceTemplateDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        // The single placeholder is parameter 1; deleteById binds the requested id there before
        // running the statement.
        return "DELETE FROM workplace_templates WHERE id = ?";
    }
}
