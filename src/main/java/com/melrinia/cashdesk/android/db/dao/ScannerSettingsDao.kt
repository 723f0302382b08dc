/*
 * Room access to scanner setting rows per organization id: replace-insert one row, or read or
 * delete an organization's rows.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity

@Dao
interface ScannerSettingsDao {

    /**
     * On a primary or unique key clash, the stored row is deleted and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setting: ScannerSettingEntity)

    @Query("SELECT * FROM scanner_setting WHERE organization_id = :orgId")
    suspend fun getByOrganization(orgId: String): List<ScannerSettingEntity>

    @Query("DELETE FROM scanner_setting WHERE organization_id = :orgId")
    suspend fun deleteByOrganization(orgId: String)
}
