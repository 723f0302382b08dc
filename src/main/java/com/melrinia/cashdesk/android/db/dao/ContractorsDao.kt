/*
 * Room data access for the contractors table, keyed by id and grouped by organization_id, with
 * plain lookup, insert, update and delete.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.ContractorEntity

@Dao
interface ContractorsDao {
    @Query("SELECT * FROM contractors WHERE id = :id")
    suspend fun findById(id: Long): ContractorEntity?

    @Query("SELECT * FROM contractors WHERE organization_id = :orgId")
    suspend fun findByOrganizationId(orgId: String): List<ContractorEntity>

    /**
     * With no conflict strategy set, Room aborts, so inserting an existing primary key throws.
     */
    @Insert
    suspend fun insert(entity: ContractorEntity)

    /**
     * Matches the row by primary key and changes nothing if no row matches.
     */
    @Update
    suspend fun update(entity: ContractorEntity)

    @Query("DELETE FROM contractors WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM contractors WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String)

}
