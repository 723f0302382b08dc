/*
 * Holds the SQL that deletes one transactions row by its id, as a statement Room can share and
 * reuse, with the id bound as its only parameter.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class TransactionDeleteStatement extends SharedSQLiteStatement {
    public TransactionDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM transactions WHERE id = ?";
    }
}
