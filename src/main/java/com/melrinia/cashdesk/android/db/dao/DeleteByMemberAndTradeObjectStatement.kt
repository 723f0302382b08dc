/*
 * Supplies Room's reusable compiled statement that deletes the trade_objects_members rows matching
 * both a member id and a trade object id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

@Suppress("unchecked_cast", "LocalVariableName")
internal class DeleteByMemberAndTradeObjectStatement(
  db: AppDatabase,
) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "DELETE FROM trade_objects_members WHERE organization_member_id = ? AND trade_object_id = ?"
}
