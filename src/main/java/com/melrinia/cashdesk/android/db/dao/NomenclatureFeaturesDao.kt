/*
 * Room data access for the nomenclature_features table: it inserts rows, counts them, clears the
 * table, finds rows by nomenclature id and deletes rows for a list of ids through a hand-built raw
 * query.
 */
package com.melrinia.cashdesk.android.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity

@Dao
interface NomenclatureFeaturesDao {
  @Insert
  suspend fun insert(entity: NomenclatureFeatureEntity)

  /**
   * Each entity goes through its own insert call, in list order.
   */
  suspend fun insertAll(entities: List<NomenclatureFeatureEntity>) =
    entities.forEach { insert(it) }

  @Query("DELETE FROM nomenclature_features")
  suspend fun deleteAll()

  @Query("SELECT count(*) FROM nomenclature_features")
  suspend fun count(): Int

  @RawQuery
  suspend fun rawQuery(query: SimpleSQLiteQuery)

  // Deletes through a raw query with one bound "?" per id; skipped when the table is empty.
  suspend fun deleteByIds(nomenclatureIds: List<Long>) {
    // The count query runs first so that an empty table needs no delete statement.
    if (count() == 0) return
    // For ids [5, 9] this gives "?,?", so the clause becomes IN (?,?) with 5 and 9 bound in that
    // order.
    val placeholders = nomenclatureIds.map { "?" }
    val query = SimpleSQLiteQuery(
      "DELETE FROM nomenclature_features " +
          "WHERE nomenclature_id IN (${TextUtils.join(",", placeholders)})",
      nomenclatureIds.toTypedArray()
    )
    rawQuery(query)
  }

  @Query("SELECT * FROM nomenclature_features WHERE nomenclature_id = :nomenclatureId")
  suspend fun findByNomenclatureId(nomenclatureId: Long): List<NomenclatureFeatureEntity>

  companion object
}
