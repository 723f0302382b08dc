/*
 * Writes a RefsVersionEntity with INSERT OR REPLACE, so a row that clashes on a unique key is
 * overwritten rather than failing. The bind order follows the column list: the RefsType name at 1,
 * the organization id at 2 and the version as a long at 3. A null type or id becomes SQL NULL.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity

class RefsVersionInsertionAdapter(
  val outer: RefsDao_Impl,
  database: AppDatabase,
) : EntityInsertionAdapter<RefsVersionEntity>(database) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `refs_version` (`refs_type`,`organization_id`,`version`) VALUES (?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: RefsVersionEntity) {
    if (entity.refsType == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, RefsDao_Impl.__RefsType_enumToString(entity.refsType)!!)
    }

    if (entity.organizationId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.organizationId)
    }

    statement.bindLong(3, entity.version.toLong())
  }
}
