/*
 * Defines the single Room write for workplace trade-object links, an insert that replaces any row
 * with a clashing key.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.melrinia.cashdesk.android.db.entity.WorkplaceTradeObjectEntity

@Dao
interface WorkplaceTradeObjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: WorkplaceTradeObjectEntity)

}
