/*
 * Room DAO for nomenclature barcodes: inserts rows one at a time and deletes by nomenclature id
 * through a raw SQL statement.
 */
package app.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity

@Dao
interface NomenclatureBarcodeDao {

    @Insert
    suspend fun insert(barcode: NomenclatureBarcodeEntity)

    suspend fun insertAll(barcodes: List<NomenclatureBarcodeEntity>) = barcodes.forEach { insert(it) }

    @Query("SELECT count(*) FROM nomenclature_barcodes")
    suspend fun count(): Int

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): Int

    suspend fun deleteByIds(nomenclatureIds: List<Long>) {
        // Skips building and running the delete when the table is empty.
        if (count() == 0) return
        val placeholders = nomenclatureIds.map { "?" }
        // One placeholder per id keeps values out of the SQL text. For example, ids [3, 7] give
        // "IN (?,?)" with 3 and 7 bound as arguments.
        val query = SimpleSQLiteQuery("DELETE FROM nomenclature_barcodes WHERE nomenclature_id IN (${TextUtils.join(",", placeholders)})", nomenclatureIds.toTypedArray())
        rawQuery(query)
    }
}
