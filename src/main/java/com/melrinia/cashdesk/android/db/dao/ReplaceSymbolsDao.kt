/*
 * Declares Room access to replace_symbols: insertAll adds a batch and replaces rows that conflict,
 * getAll reads the whole table, and deleteAll empties it.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity

@Dao
interface ReplaceSymbolsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(symbols: List<ReplaceSymbolsEntity>)

  @Query("SELECT * FROM replace_symbols")
  suspend fun getAll(): List<ReplaceSymbolsEntity>

  @Query("DELETE FROM replace_symbols")
  suspend fun deleteAll()
}
