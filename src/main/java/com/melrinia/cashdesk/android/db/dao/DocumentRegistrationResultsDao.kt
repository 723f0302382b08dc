/*
 * Stores, lists and clears document registration results. The list insert is built on the
 * single-row insert.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity

@Dao
interface DocumentRegistrationResultsDao {
    @Query("SELECT * FROM document_registration_result")
    suspend fun getAll(): List<DocumentRegistrationResultEntity>

    @Query("DELETE FROM document_registration_result WHERE document_id = :documentId")
    suspend fun deleteByDocumentId(documentId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(result: DocumentRegistrationResultEntity)

    /**
     * Rows are inserted one at a time in list order, each as its own write. A failure midway keeps
     * the earlier rows, and an empty list writes nothing.
     */
    suspend fun insert(results: List<DocumentRegistrationResultEntity>) {
        results.forEach { insert(it) }
    }
}
