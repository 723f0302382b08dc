/*
 * Room data access for purchase invoice line items, which are grouped by the document_id column.
 * Callers can fetch a document's lines, look one up by its nomenclature, or search them by a name
 * from the joined calretec table. They can also insert, update and delete lines one at a time, per
 * document or all at once. Every method is a suspend function, so it must be called from a
 * coroutine.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity

@Dao
interface PurchaseInvoiceItemsDao {
    /**
     * Removes every line of one document in a single statement; a document with no lines is left
     * unchanged.
     */
    @Query("DELETE FROM purchase_invoice_item WHERE document_id = :documentId")
    suspend fun deleteByDocument(documentId: Long)

    @Query("DELETE FROM purchase_invoice_item WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * On a primary-key clash, REPLACE deletes the existing row and inserts this one in its place
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PurchaseInvoiceItemEntity)

    /**
     * Matches rows by primary key; an entity with no stored row changes nothing and is not
     * inserted.
     */
    @Update
    suspend fun update(entity: PurchaseInvoiceItemEntity)

    // Updates the items one by one inside a single transaction
    @Transaction
    suspend fun updateAll(items: List<PurchaseInvoiceItemEntity>) =
        items.forEach { entity ->
            update(entity)
        }

    /**
     * Clears the table for all documents, not just one.
     */
    @Query("DELETE FROM purchase_invoice_item")
    suspend fun deleteAll()

    @Query("SELECT * FROM purchase_invoice_item WHERE document_id = :documentId")
    suspend fun getItemsByDocument(documentId: Long): List<PurchaseInvoiceItemEntity>

    /**
     * Returns null when no line matches; if several lines share the same nomenclature, Room
     * returns only the first row.
     */
    @Query("SELECT * FROM purchase_invoice_item WHERE document_id = :documentId AND nomenclature_id = :nomenclatureId")
    suspend fun findByDocumentAndNomenclature(documentId: Long, nomenclatureId: Long): PurchaseInvoiceItemEntity?

    @Query("SELECT * FROM purchase_invoice_item pi JOIN calretec n ON pi.nomenclature_id = n.id WHERE pi.document_id = :documentId AND n.name LIKE '%' || :query || '%'")
    suspend fun searchItems(documentId: Long, query: String): List<PurchaseInvoiceItemEntity>
}
