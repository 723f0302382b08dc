/*
 * Lists, searches, looks up and writes displacement documents. Both organization lists return the
 * newest document_date first.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity

@Dao
interface DisplacementDocumentsDao {
    @Query("SELECT * FROM displacement_documents WHERE organization_id = :organizationId ORDER BY document_date DESC")
    suspend fun findByOrganizationId(organizationId: String): List<DisplacementDocumentEntity>

    /**
     * This is a substring match on document_number. An empty query matches every non-null number,
     * and SQLite's LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM displacement_documents WHERE organization_id = :organizationId AND document_number LIKE '%' || :query || '%'  ORDER BY document_date DESC")
    suspend fun searchByDocumentNumber(organizationId: String, query: String): List<DisplacementDocumentEntity>

    @Query("SELECT * FROM displacement_documents WHERE id = :id")
    suspend fun findById(id: Long): DisplacementDocumentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(document: DisplacementDocumentEntity): Long

    /**
     * Finds the row by primary key. An entity with no stored row changes nothing.
     */
    @Update
    suspend fun update(document: DisplacementDocumentEntity)

    @Query("DELETE FROM displacement_documents WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Returns the documents of every organization, in no set order.
     */
    @Query("SELECT * FROM displacement_documents")
    suspend fun getAll(): List<DisplacementDocumentEntity>
}
