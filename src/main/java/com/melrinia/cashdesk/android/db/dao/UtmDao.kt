package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.UtmEntity

/** The UTM settings of trade objects (table utm), one row per trade object. */
@Dao
interface UtmDao {

    @Query("SELECT * FROM utm WHERE trade_object_id = :tradeObjectId")
    suspend fun findByTradeObjectId(tradeObjectId: String?): UtmEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UtmEntity)

    @Update
    suspend fun update(entity: UtmEntity)
}
