/*
 * Stores keg openings in the keg_opening table and tracks their server sync with the
 * opened_on_server and closed_on_server flags. A new opening shows up in getNotOpenedOnServer
 * until opened_on_server is set. After it is closed, it shows up in getClosedNotSyncedOpenings
 * until closed_on_server is set.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity

@Dao
interface KegOpeningDao {

    /**
     * Returns the OPEN row for this item with the latest opened value, or null if there is none.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = :nomenclatureId ORDER BY opened DESC LIMIT 1")
    suspend fun findLatestOpenByNomenclatureId(nomenclatureId: String): KegOpeningEntity?

    @Query("SELECT * FROM keg_opening WHERE nomenclature_id = :nomenclatureId AND status = 'OPEN'")
    suspend fun getOpenByNomenclatureId(nomenclatureId: String): List<KegOpeningEntity>

    /**
     * Runs the same query as findLatestOpenByNomenclatureId, so both return the same row.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = :nomenclatureId ORDER BY opened DESC LIMIT 1")
    suspend fun findOpenByNomenclatureId(nomenclatureId: String): KegOpeningEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKegOpening(order: KegOpeningEntity): Long

    /**
     * Matches the row by primary key; an entity that was never stored changes nothing and inserts
     * nothing.
     */
    @Update
    suspend fun updateKegOpening(order: KegOpeningEntity)

    @Query("SELECT * FROM keg_opening WHERE opened_on_server = 0")
    suspend fun getNotOpenedOnServer(): List<KegOpeningEntity>

    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN'")
    suspend fun getAllOpen(): List<KegOpeningEntity>

    /**
     * Matches a substring of tap name or mark; a % or _ inside query acts as a LIKE wildcard, and
     * SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND (tap_name LIKE '%' || :query || '%' OR mark LIKE '%' || :query || '%')")
    suspend fun searchOpenByTapNameOrMark(query: String): List<KegOpeningEntity>

    /**
     * Returns only rows already opened on the server, so the server never hears about a close for
     * an opening it does not know.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'CLOSED' AND opened_on_server = 1 AND closed_on_server = 0")
    suspend fun getClosedNotSyncedOpenings(): List<KegOpeningEntity>

    @Query("DELETE FROM keg_opening")
    suspend fun deleteAll()

}
