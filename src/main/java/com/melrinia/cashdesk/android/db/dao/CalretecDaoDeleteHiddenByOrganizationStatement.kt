/*
 * Holds a reusable Room statement that deletes one organization's calretec rows stored with
 * visible as 0, leaving visible rows in place.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

internal class CalretecDaoDeleteHiddenByOrganizationStatement(db: AppDatabase) :
    SharedSQLiteStatement(db) {
  public override fun createQuery(): String =
      "DELETE FROM calretec WHERE organization_id = ? AND visible = 0"
}
