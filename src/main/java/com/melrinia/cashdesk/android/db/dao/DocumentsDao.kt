/*
 * Room data-access interface for the documents table, all suspend and run from coroutines.
 * Documents are inserted, updated, deleted or read by id, listed per organization newest
 * document_date first, or listed by type. They can also be searched by number within an
 * organization; an empty query matches all of them, and % or _ typed in it act as wildcards.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

@Dao
interface DocumentsDao {
    /**
     * On a key conflict the existing row is replaced rather than failing; returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocument(document: DocumentEntity): Long

    @Update
    suspend fun updateDocument(document: DocumentEntity)

    @Query("DELETE FROM documents WHERE id = :id")
    suspend fun deleteDocumentById(id: Long)

    @Query("SELECT * FROM documents WHERE id = :id")
    suspend fun getDocumentById(id: Long): DocumentEntity?

    @Query("SELECT * FROM documents WHERE organization_id = :organizationId ORDER BY document_date DESC")
    suspend fun getDocumentsByOrganization(organizationId: String): List<DocumentEntity>

    @Query("SELECT * FROM documents WHERE document_type = :documentType")
    suspend fun getDocumentsByType(documentType: DocumentType): List<DocumentEntity>?

    @Query("SELECT * FROM documents WHERE organization_id = :organizationId AND document_number LIKE '%' || :query || '%'  ORDER BY document_date DESC")
    suspend fun searchDocumentsByNumber(
        organizationId: String,
        query: String
    ): List<DocumentEntity>?
}
