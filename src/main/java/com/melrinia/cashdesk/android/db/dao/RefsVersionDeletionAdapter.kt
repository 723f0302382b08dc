/*
 * Binds an entity's organization id to parameter 1 and its RefsType name to parameter 2 of a
 * DELETE that matches both columns. A null field binds SQL NULL, which = never matches, so that
 * row is not deleted.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity

class RefsVersionDeletionAdapter(
  val outer: RefsDao_Impl,
  database: AppDatabase,
) : EntityDeletionOrUpdateAdapter<RefsVersionEntity>(database) {
  override fun createQuery(): String = "DELETE FROM `refs_version` WHERE `organization_id` = ? AND `refs_type` = ?"

  override fun bind(statement: SupportSQLiteStatement, entity: RefsVersionEntity) {
    if (entity.organizationId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.organizationId)
    }

    if (entity.refsType == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, RefsDao_Impl.__RefsType_enumToString(entity.refsType)!!)
    }
  }
}
