/*
 * Supplies Room's reusable compiled statement that deletes every trade_objects_members row for one
 * organization member id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

@Suppress("unchecked_cast", "LocalVariableName")
internal class DeleteByMemberStatement(
  db: AppDatabase,
) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "DELETE FROM trade_objects_members WHERE organization_member_id = ?"
}
