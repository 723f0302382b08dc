/*
 * Holds a reusable Room statement that deletes every calretec row whose organization_id equals the
 * bound argument.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

internal class CalretecDaoDeleteByOrganizationStatement(db: AppDatabase) : SharedSQLiteStatement(db)
 {
  public override fun createQuery(): String = "DELETE FROM calretec WHERE organization_id = ?"
}
