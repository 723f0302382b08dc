package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class CrptLogsDeleteByOrganizationIdStatement extends SharedSQLiteStatement {
    public CrptLogsDeleteByOrganizationIdStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // strftime gives Unix seconds. 86400 * 100 = 8,640,000 s, which is 100 days. Multiplying
        // by 1000 compares in milliseconds, so entries older than 100 days are deleted.
        return "DELETE FROM crpt_logs WHERE organization_id = ? AND created < (strftime('%s', 'now') - 86400 * 100) * 1000";
    }
}
