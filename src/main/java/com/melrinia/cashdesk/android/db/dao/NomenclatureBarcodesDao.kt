/*
 * Room DAO for `nomenclature_barcodes`. It inserts rows one at a time, counts rows, and deletes by
 * nomenclature id through a raw query whose placeholders are built in the companion.
 */
package com.melrinia.cashdesk.android.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity

@Dao
interface NomenclatureBarcodesDao {

    /**
     * Rows are inserted one call at a time in list order. If one insert fails, the earlier rows
     * stay stored, since no transaction wraps the loop.
     */
    suspend fun insertAll(nomenclatureBarcode: List<NomenclatureBarcodeEntity>) {
        nomenclatureBarcode.forEach { insert(it) }
    }

    @Insert
    suspend fun insert(nomenclatureBarcode: NomenclatureBarcodeEntity)

    @Query("SELECT count(*) FROM nomenclature_barcodes")
    suspend fun count(): Int

    suspend fun deleteByNomenclatureIds(ids: List<Long>) {
        // Nothing to delete when the table is empty
        if (count() == 0) {
            return
        }
        val query = deleteByNomenclatureIdsQuery(ids)
        // The number of deleted rows returned by `rawQuery` is discarded.
        rawQuery(query)
    }

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): Int

    /**
     * For ids [5, 9] the SQL becomes `IN (?,?)`, with 5 and 9 passed as bind arguments, so id
     * values never appear in the SQL text.
     */
    companion object {
        // One "?" placeholder per id in the IN clause
        fun deleteByNomenclatureIdsQuery(nomenclatureIds: List<Long>): SimpleSQLiteQuery = SimpleSQLiteQuery(
            "DELETE FROM nomenclature_barcodes WHERE nomenclature_id IN (${TextUtils.join(
                ",",
                nomenclatureIds.map { "?" })})",
            nomenclatureIds.toTypedArray()
        )
    }

}
