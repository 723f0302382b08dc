/*
 * Room DAO for inventory documents: it inserts with replace, updates, deletes by id and looks
 * documents up. getDocumentsByTradeObject lists documents newest document_date first. Passing null
 * to it matches no rows, because `= NULL` is never true in SQL.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity

@Dao
interface InventoryDocumentsDao {
    /**
     * REPLACE overwrites a document that has the same key; the returned Long is the row id of the
     * written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocument(document: InventoryDocumentEntity): Long

    @Update
    suspend fun updateDocument(document: InventoryDocumentEntity)

    @Query("DELETE FROM inventory_documents WHERE id = :id")
    suspend fun deleteDocument(id: Long)

    /**
     * Returns null when no document has this id.
     */
    @Query("SELECT * FROM inventory_documents WHERE id = :id")
    suspend fun getDocumentById(id: Long): InventoryDocumentEntity?

    @Query("SELECT * FROM inventory_documents WHERE trade_object_id = :tradeObjectId ORDER BY document_date DESC")
    suspend fun getDocumentsByTradeObject(tradeObjectId: String?): List<InventoryDocumentEntity>

    @Query("SELECT * FROM inventory_documents")
    suspend fun getAllDocuments(): List<InventoryDocumentEntity>
}
