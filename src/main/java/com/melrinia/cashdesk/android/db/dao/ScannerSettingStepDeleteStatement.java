/*
 * Compiles once and reuses a one-parameter statement that deletes the scanners_settings_steps row
 * whose id equals the bound value.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ScannerSettingStepDeleteStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "DELETE FROM scanners_settings_steps WHERE id = ?";
   }

   public ScannerSettingStepDeleteStatement(AppDatabase database) {
      super(database);
   }
}
