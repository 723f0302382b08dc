/*
 * Declares Room's DAO for refs_version, which keeps a version number per organization and
 * RefsType. insertVersion replaces a conflicting row, deleteByOrganization drops all of an
 * organization's rows, and findVersion yields null when no row matches.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melrinia.cashdesk.android.core.enums.RefsType
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity

@Dao
interface RefsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertVersion(version: RefsVersionEntity)

  @Query("DELETE FROM refs_version WHERE organization_id = :orgId")
  suspend fun deleteByOrganization(orgId: String)

  @Query(
      "SELECT version FROM refs_version WHERE organization_id = :orgId AND refs_type = :type",
  )
  suspend fun findVersion(
    orgId: String,
    type: RefsType,
  ): Long?
}
