/*
 * Shared Room statement that sets one user's refresh_token: placeholder 1 takes the token and
 * placeholder 2 the id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

class UpdateRefreshTokenStatement constructor(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE users SET refresh_token = ? WHERE id = ?"
}
