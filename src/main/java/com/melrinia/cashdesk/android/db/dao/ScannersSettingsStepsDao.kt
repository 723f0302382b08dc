/*
 * Room access to scanner settings step rows: batch replace-insert, lookup of one step by id, and
 * all steps belonging to one scanner id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity

@Dao
interface ScannersSettingsStepsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setting: List<ScannerSettingStepEntity>)

    /**
     * Null when no step has this id.
     */
    @Query("SELECT * FROM scanners_settings_steps WHERE id = :id")
    suspend fun getById(id: Long): ScannerSettingStepEntity?

    @Query("SELECT * FROM scanners_settings_steps WHERE scanner_id = :scannerId")
    suspend fun getByScannerId(scannerId: Long): List<ScannerSettingStepEntity>

}
