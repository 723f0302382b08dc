/*
 * Defines a shared UPDATE over one organization's rows, where (id == ?) evaluates to 1 or 0 for
 * each row.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class PrinterSettingsSetDefaultStatement extends SharedSQLiteStatement {
    public PrinterSettingsSetDefaultStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // For example, rows 3, 5 and 7 with id 5 bound leave only row 5 marked; an id outside the
        // organization clears all three.
        final String _query = "UPDATE printer_settings SET is_default = (id == ?) \n"
                + "         WHERE organization_id = ?";
        return _query;
    }
}
