/*
 * Defines a shared DELETE of the printer_settings row whose id is bound to placeholder 1; an id
 * with no row deletes nothing.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class PrinterSettingsDeleteByIdStatement extends SharedSQLiteStatement {
    public PrinterSettingsDeleteByIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM printer_settings WHERE id = ?";
        return _query;
    }
}
