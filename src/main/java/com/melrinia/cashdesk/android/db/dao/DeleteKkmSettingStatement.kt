/*
 * Holds the reusable SQL that deletes one kkm_settings row by the id bound as its only argument.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

internal class DeleteKkmSettingStatement(database: AppDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM kkm_settings WHERE id = ?"
}
