/*
 * Defines Room access to `workplace_templates` by id: fetch, delete, insert-or-replace and update.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity

@Dao
interface WorkplaceTemplatesDao {

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM workplace_templates WHERE id = :workplaceTemplateId")
    suspend fun getById(workplaceTemplateId: Long): WorkplaceTemplateEntity?

    @Query("DELETE FROM workplace_templates WHERE id = :workplaceTemplateId")
    suspend fun deleteById(workplaceTemplateId: Long)

    /**
     * REPLACE removes the row with a clashing key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wp: WorkplaceTemplateEntity)

    /**
     * Matches on the primary key, so an entity with no stored row changes nothing.
     */
    @Update
    suspend fun update(wp: WorkplaceTemplateEntity)

}
