/*
 * Declares Room access to membership rows, which link a user id to an organization id: look up,
 * insert or replace, update, and delete.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity

@Dao
interface OrganizationsMembersDao {


    /**
     * Both ids must match; returns null when no such membership exists.
     */
    @Query("SELECT * FROM organizations_members WHERE user_id = :userId AND organization_id = :organizationId")
    suspend fun getMember(userId: Long, organizationId: String?): OrganizationsMemberEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(member: OrganizationsMemberEntity): Long

    /**
     * Room matches the member by primary key, and no row is added if none exists.
     */
    @Update
    suspend fun update(member: OrganizationsMemberEntity)

    /**
     * Removes only the row for this user and organization; no match changes nothing.
     */
    @Query("DELETE FROM organizations_members WHERE user_id = :userId AND organization_id = :orgId")
    suspend fun deleteMember(userId: Long, orgId: String?)



}
