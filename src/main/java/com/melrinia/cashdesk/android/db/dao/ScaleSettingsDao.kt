/*
 * Room access to scale settings rows keyed by organization id: insert one row, or read or delete
 * all rows of an organization.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity

@Dao
interface ScaleSettingsDao {

    /**
     * A clash on a primary or unique key replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ScaleSettingEntity)

    @Query("""SELECT * FROM scale_settings 
         WHERE organization_id = :orgId""")
    suspend fun getByOrganization(orgId: String): List<ScaleSettingEntity>

    @Query("DELETE FROM scale_settings WHERE organization_id = :orgId")
    suspend fun deleteByOrganization(orgId: String)
}
