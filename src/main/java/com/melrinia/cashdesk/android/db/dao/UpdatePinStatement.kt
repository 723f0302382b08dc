/*
 * Shared Room statement that sets one user's pin: placeholder 1 takes the pin and placeholder 2
 * the id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase

class UpdatePinStatement constructor(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE users SET pin = ? WHERE id = ?"
}
