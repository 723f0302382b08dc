/*
 * Room access to scanner rows: batch replace-insert, lookup by id and a full table read.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScannerEntity

@Dao
interface ScannersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setting: List<ScannerEntity>)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM scanners WHERE id = :id")
    suspend fun getById(id: Long): ScannerEntity?

    @Query("SELECT * FROM scanners")
    suspend fun getAll(): List<ScannerEntity>
}
