/*
 * Maps a member link entity onto Room's insert statement for trade_objects_members, binding user,
 * member and trade object ids by position.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity

@Suppress("unchecked_cast", "LocalVariableName")
internal class MemberInsertionAdapter(
  db: AppDatabase,
) : EntityInsertionAdapter<TradeObjectMemberEntity>(db) {
  /**
   * On a uniqueness conflict the existing row is replaced rather than the insert failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `trade_objects_members` (`user_id`,`organization_member_id`,`trade_object_id`) VALUES (?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: TradeObjectMemberEntity) {
    statement.bindLong(1, entity.userId)
    statement.bindLong(2, entity.organizationMemberId)
    val _tmpTradeObjectId: String? = entity.tradeObjectId
    // Only trade_object_id may be null here; it is bound as SQL NULL.
    if (_tmpTradeObjectId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpTradeObjectId)
    }
  }
}
