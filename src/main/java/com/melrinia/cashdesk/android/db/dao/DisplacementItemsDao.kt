/*
 * Reads and writes the item rows of displacement documents, located by document_id and
 * nomenclature_id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity

@Dao
interface DisplacementItemsDao {
    @Query("SELECT * FROM displacement_items WHERE document_id = :documentId")
    suspend fun findByDocumentId(documentId: Long): List<DisplacementItemEntity>

    /**
     * Returns null if no item matches. If several rows match, only the first is returned.
     */
    @Query("SELECT * FROM displacement_items WHERE document_id = :documentId AND nomenclature_id = :nomenclatureId")
    suspend fun findByDocumentAndNomenclature(documentId: Long, nomenclatureId: Long): DisplacementItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DisplacementItemEntity)

    @Update
    suspend fun update(item: DisplacementItemEntity)

    @Query("DELETE FROM displacement_items WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Removes every item of one document in a single statement.
     */
    @Query("DELETE FROM displacement_items WHERE document_id = :documentId")
    suspend fun deleteByDocumentId(documentId: Long)
}
