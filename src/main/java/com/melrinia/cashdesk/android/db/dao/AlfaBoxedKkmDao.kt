/*
 * Declares the Room operations on the alfa_boxed_kkm table: reading every row, inserting or
 * updating one entity with conflicts resolved by replacement, and clearing the table, with
 * AlfaBoxedKkmDao_Impl supplying the SQL-backed bodies.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.alfa.AlfaBoxedKkmEntity

@Dao
interface AlfaBoxedKkmDao {

    /**
     * The query has no ORDER BY, so rows come back in no guaranteed order; an empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM alfa_boxed_kkm")
    suspend fun getAll(): List<AlfaBoxedKkmEntity>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(alfaBoxedKkmEntity: AlfaBoxedKkmEntity)
    
    /**
     * Matches the stored row by the entity's key; if no row has that key, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(alfaBoxedKkmEntity: AlfaBoxedKkmEntity)

    @Query("DELETE FROM alfa_boxed_kkm")
    suspend fun deleteAll()
}
