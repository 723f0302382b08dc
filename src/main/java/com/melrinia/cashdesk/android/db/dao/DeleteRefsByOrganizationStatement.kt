/*
 * Supplies Room's reusable compiled DELETE that clears every refs_version row of the bound
 * organization, for RefsDao_Impl.deleteByOrganization.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.SharedSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase

class DeleteRefsByOrganizationStatement(
  database: AppDatabase,
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String =
      "DELETE FROM refs_version WHERE organization_id = ?"
}
