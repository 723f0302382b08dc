/*
 * Defines Room access to `vats` rows that carry a `changed` stamp. It can read the highest stamp,
 * fetch rows newer than a given stamp, and write rows, replacing any row whose key matches.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.melrinia.cashdesk.android.db.entity.VatEntity

@Dao
interface VatsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vat: VatEntity)

    /**
     * MAX over an empty table yields NULL, hence the nullable return.
     */
    @Query("SELECT MAX(changed) FROM vats")
    suspend fun getMaxChanged(): Long?

    @Query("SELECT * FROM vats WHERE changed > :changed")
    suspend fun getChangedSince(changed: Long): List<VatEntity>

    /**
     * One transaction wraps every insert, so a failure part-way rolls back the whole list.
     */
    @Transaction
    suspend fun insertAll(vats: List<VatEntity>) {
        vats.forEach { insert(it) }
    }
}
