/*
 * Declares Room queries for organizations: those a user belongs to, one organization by id, and
 * insert or update.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

@Dao
interface OrganizationsDao {


    /**
     * Only organizations with a membership row for userId are returned, sorted by name; a user
     * with no membership gets an empty list.
     */
    @Query("SELECT o.* FROM organizations o \n         JOIN organizations_members om ON om.organization_id = o.id \n         WHERE om.user_id = :userId ORDER BY o.name")
    suspend fun getForUser(userId: Long): List<OrganizationEntity>

    /**
     * Returns null when no organization has this id.
     */
    @Query("SELECT * FROM organizations WHERE id = :id")
    suspend fun getById(id: String): OrganizationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: OrganizationEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: OrganizationEntity)

}
