/*
 * Holds a reusable Room statement that adds one to the usage of the calretec row with the bound
 * id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

internal class CalretecDaoIncrementUsageStatement(db: AppDatabase) : SharedSQLiteStatement(db)
 {
  /**
   * In SQL a NULL usage plus one stays NULL.
   */
  public override fun createQuery(): String = "UPDATE calretec SET usage = (usage + 1) WHERE id = ?"
}
