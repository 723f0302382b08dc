/*
 * Defines a shared UPDATE that sets is_default to 0 on the printer_settings row whose id is bound
 * to placeholder 1; every other row keeps its flag.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class PrinterSettingsClearDefaultStatement extends SharedSQLiteStatement {
    public PrinterSettingsClearDefaultStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE printer_settings SET is_default = 0\n"
                + "         WHERE id = ?";
        return _query;
    }
}
