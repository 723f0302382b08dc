/*
 * Loads, replaces and clears the display settings of an organization.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity

@Dao
interface DisplaySettingsDao {
    @Query("""SELECT * FROM display_setting 
         WHERE organization_id = :orgId""")
    suspend fun findByOrganizationId(orgId: String): List<DisplaySettingEntity>

    /**
     * REPLACE deletes any row that clashes on a unique key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(displaySetting: DisplaySettingEntity)

    @Query("DELETE FROM display_setting WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String)
}
