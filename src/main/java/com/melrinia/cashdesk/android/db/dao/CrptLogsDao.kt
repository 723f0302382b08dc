/*
 * Reads, inserts and prunes CRPT log rows kept per organization in crpt_logs.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity

@Dao
interface CrptLogsDao {
    @Query("SELECT * FROM crpt_logs WHERE organization_id = :orgId")
    suspend fun findByOrganizationId(orgId: String): List<CrptLogEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(crptLog: CrptLogEntity)

    /**
     * strftime('%s','now') gives seconds; subtracting 86400*100 reaches 100 days back, and
     * multiplying by 1000 gives milliseconds. A null id deletes nothing.
     */
    @Query("DELETE FROM crpt_logs WHERE organization_id = :organizationId AND created < (strftime('%s', 'now') - 86400 * 100) * 1000")
    fun deleteByOrganizationId(organizationId: String?)
}
