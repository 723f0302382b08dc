/*
 * Declares the Room queries on the workplaces table: add or replace a workplace, update one by its
 * primary key, list the workplaces of an organization, and delete one by id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity

@Dao
interface WorkplacesDao {
    /**
     * With REPLACE, inserting a workplace whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(workplace: WorkplaceEntity)

    @Update
    suspend fun update(workplace: WorkplaceEntity)

    @Query("SELECT * FROM workplaces WHERE organization_id = :orgId")
    suspend fun getWorkplacesByOrganizationId(orgId: String): List<WorkplaceEntity>

    @Query("DELETE FROM workplaces WHERE id = :workplaceId")
    suspend fun deleteById(workplaceId: Long)
}
