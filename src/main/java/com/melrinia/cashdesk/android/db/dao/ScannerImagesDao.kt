/*
 * Room access to scanner image rows: batch replace-insert, wipe the table, or fetch the images of
 * one step at one order.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity

@Dao
interface ScannerImagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(images: List<ScannerImageEntity>)

    @Query("DELETE FROM scanner_images")
    suspend fun deleteAll()

    /**
     * order is backquoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM scanner_images WHERE step_id = :stepId AND `order` = :order")
    suspend fun getByStepAndOrder(stepId: Int, order: Long): List<ScannerImageEntity>
}
