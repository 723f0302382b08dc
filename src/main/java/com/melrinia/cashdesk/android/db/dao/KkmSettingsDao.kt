/*
 * Persists KKM settings rows by numeric id, grouped by organization. Each organization's default
 * is marked through setDefaultForOrganization.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity

@Dao
interface KkmSettingsDao {
    /**
     * With REPLACE, a row that has the same key is deleted and the new one takes its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setting: KkmSettingEntity)

    @Update
    suspend fun update(setting: KkmSettingEntity)

    @Query("SELECT * FROM kkm_settings WHERE id = :id")
    suspend fun getById(id: Long): KkmSettingEntity?

    @Query(
        "UPDATE kkm_settings SET is_default = (id == :id) \n         WHERE organization_id = :orgId"
    )
    /**
     * Sets is_default for every row of orgId in one statement: for ids 3, 5 and 7 with id = 5, row
     * 5 gets 1 and rows 3 and 7 get 0. An id outside the organization clears all of them, and rows
     * of other organizations stay as they are.
     */
    suspend fun setDefaultForOrganization(id: Long, orgId: String)

    @Query("SELECT * FROM kkm_settings")
    suspend fun getAll(): List<KkmSettingEntity>

    @Query(
        "SELECT * FROM kkm_settings \n         WHERE organization_id = :orgId"
    )
    suspend fun getByOrganizationId(orgId: String): List<KkmSettingEntity>

    @Query("DELETE FROM kkm_settings WHERE id = :id")
    suspend fun deleteById(id: Long)


}
