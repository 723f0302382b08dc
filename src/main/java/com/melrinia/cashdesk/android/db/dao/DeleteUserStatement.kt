/*
 * Shared Room statement that deletes the users row whose id is bound to its only placeholder.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

class DeleteUserStatement constructor(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM users WHERE id = ?"
}
