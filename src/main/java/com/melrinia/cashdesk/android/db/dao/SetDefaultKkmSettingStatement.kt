package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

// Marks the row with the given id as default and clears the flag on the other rows of the organization.
internal class SetDefaultKkmSettingStatement(database: AppDatabase) :
    SharedSQLiteStatement(database) {
  /**
   * With id 5, rows 5 and 7 of the organization get 1 and 0. An id outside the organization sets
   * every one of its rows to 0.
   */
  public override fun createQuery(): String =
      "UPDATE kkm_settings SET is_default = (id == ?) \n         WHERE organization_id = ?"
}
