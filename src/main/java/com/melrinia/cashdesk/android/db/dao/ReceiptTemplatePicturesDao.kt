/*
 * Room access to receipt template pictures keyed by template id: single and batch REPLACE inserts,
 * a lookup of every picture for one template, and a bulk delete. The delete goes through a raw
 * query built by the companion, which splices the given id string into an IN clause.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity

@Dao
interface ReceiptTemplatePicturesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ReceiptTemplatePictureEntity)

    /**
     * Each element goes through the single-row REPLACE insert inside one transaction, so an
     * exception on any entity rolls back the whole batch.
     */
    @Transaction
    suspend fun insert(entities: List<ReceiptTemplatePictureEntity>) {
        for (entity in entities) {
            insert(entity)
        }
    }

    @Query("SELECT * FROM receipt_template_pictures WHERE templateId = :id")
    suspend fun getByTemplateId(id: Long): List<ReceiptTemplatePictureEntity>

    suspend fun deleteByIds(ids: String) {
        executeQuery(deleteByIdsQuery(ids))
    }

    @RawQuery
    suspend fun executeQuery(query: SupportSQLiteQuery): Int?

    companion object {
        // join is a ready-made comma-separated list of template ids
        fun deleteByIdsQuery(join: String): SimpleSQLiteQuery =
            SimpleSQLiteQuery("DELETE FROM receipt_template_pictures WHERE templateId IN ($join)")
    }
}
