/*
 * Stores marking codes, finds them by raw code, deletes them by id and purges them by their
 * changed time.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity

@Dao
interface MarkCodesCzDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(markCode: MarkCodeCzEntity)

    @Update
    suspend fun update(markCode: MarkCodeCzEntity)

    /**
     * Returns null when no row has this raw code.
     */
    @Query("SELECT * FROM mark_code_cz WHERE raw_code = :rawCode")
    suspend fun getByRawCode(rawCode: String): MarkCodeCzEntity?

    @Query("DELETE FROM mark_code_cz WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Not suspend, so the caller's thread blocks; the < is strict, so cutoff 1000 deletes changed
     * 999 and keeps 1000.
     */
    @Query("DELETE FROM mark_code_cz WHERE changed < :cutoff")
    fun deleteChangedBefore(cutoff: Long)
}
