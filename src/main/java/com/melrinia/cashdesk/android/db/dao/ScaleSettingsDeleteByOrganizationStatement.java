package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

/**
 * Deletes every row of one organization. Binding NULL deletes nothing.
 */
class ScaleSettingsDeleteByOrganizationStatement extends SharedSQLiteStatement {
  public ScaleSettingsDeleteByOrganizationStatement(AppDatabase database) {
    super(database);
  }

  public String createQuery() {
    return "DELETE FROM scale_settings WHERE organization_id = ?";
  }
}
