/*
 * Room access to trade_object_nomenclature rows keyed by nomenclature id; insertAll and
 * deleteByNomenclatureIds are default methods that loop over the plain DAO calls.
 */
package com.melrinia.cashdesk.android.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.TradeObjectNomenclatureEntity

@Dao
interface TradeObjectCalretecDao {

    companion object

    @Query("SELECT count(*) FROM trade_object_nomenclature")
    suspend fun count(): Int?

    @Insert
    suspend fun insert(entity: TradeObjectNomenclatureEntity)

    /**
     * Each row is its own insert with no transaction here, so a constraint clash throws midway,
     * and rows written before it stay unless the caller wraps a transaction.
     */
    suspend fun insertAll(entities: List<TradeObjectNomenclatureEntity>) {
        for (entity in entities) {
            insert(entity)
        }
    }

    @Query("SELECT * FROM trade_object_nomenclature WHERE nomenclature_id = :nomenclatureId")
    suspend fun getByNomenclatureId(nomenclatureId: Long): List<TradeObjectNomenclatureEntity>

    @Query("DELETE FROM trade_object_nomenclature WHERE nomenclature_id = :nomenclatureId")
    suspend fun deleteByNomenclatureId(nomenclatureId: Long)

    @RawQuery
    suspend fun executeRawQuery(query: SimpleSQLiteQuery): Int?

    suspend fun deleteByNomenclatureIds(nomenclatureIds: List<Long>) {

        // An empty table skips building the queries.
        if (count() == 0) {
            return
        }

        // Chunks of 999 stay within SQLite's classic host parameter limit; 2500 ids run as 999,
        // 999 and 502, and an empty list runs nothing.
        for (chunk in nomenclatureIds.chunked(999)) {
            val placeholders = chunk.map { "?" }
            val query =
                "DELETE FROM trade_object_nomenclature WHERE nomenclature_id IN (" + TextUtils.join(",", placeholders) + ")"
            val sqlQuery = SimpleSQLiteQuery(query, chunk.toTypedArray())
            executeRawQuery(sqlQuery)
        }
    }
}
