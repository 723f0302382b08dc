/*
 * Declares loyalty storage per organization: insert with replace on conflict, plus lookup and bulk
 * delete by organization id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.LoyaltyEntity

@Dao
interface LoyaltiesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(loyalties: LoyaltyEntity)

    @Query("SELECT * FROM loyalties WHERE organization_id = :orgId")
    suspend fun getByOrganizationId(orgId: String): List<LoyaltyEntity>

    /**
     * Removes every loyalty row of the organization; if none match, nothing happens.
     */
    @Query("DELETE FROM loyalties WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String)
}
