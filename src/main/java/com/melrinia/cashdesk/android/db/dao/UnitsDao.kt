/*
 * Room DAO for units: upserts, plus reads by code, by change stamp or of every row.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.UnitEntity

@Dao
interface UnitsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(unit: UnitEntity)

  /**
   * One transaction around the loop, so a failing insert rolls back the earlier ones; an empty
   * list does nothing.
   */
  @Transaction
  suspend fun insertAll(units: List<UnitEntity>) {
    units.forEach { insert(it) }
  }

  /**
   * Strictly greater: passing getMaxChanged's result returns an empty list until newer rows
   * arrive.
   */
  @Query("SELECT * FROM units WHERE changed > :changed")
  suspend fun getChangedAfter(changed: Long): List<UnitEntity>

  @Query("SELECT * FROM units WHERE code = :code")
  suspend fun getByCode(code: Long): UnitEntity?

  @Query("SELECT * FROM units")
  suspend fun getAll(): List<UnitEntity>

  /**
   * Null when the table is empty.
   */
  @Query("SELECT MAX(changed) FROM units")
  suspend fun getMaxChanged(): Long?
}
