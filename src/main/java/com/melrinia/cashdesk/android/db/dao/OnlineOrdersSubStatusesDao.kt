/*
 * Room DAO for online order sub-statuses, where each read and delete covers only the rows of one
 * organization.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity

@Dao
interface OnlineOrdersSubStatusesDao {

    @Query("SELECT * FROM online_orders_substatuses WHERE organization_id = :orgId")
    suspend fun getByOrganizationId(orgId: String): List<OnlineOrderSubStatusEntity>

    /**
     * REPLACE overwrites a conflicting row; the Long returned is the inserted row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(status: OnlineOrderSubStatusEntity): Long

    @Query("DELETE FROM online_orders_substatuses WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String)
}
