/*
 * Room data access for purchase order headers. It inserts or updates an order, loads one by id and
 * lists orders per trade object or in full.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity

@Dao
interface PurchaseOrderDocumentsDao {
    /**
     * Returns the row id; a matching primary key replaces the stored order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(doc: PurchaseOrderDocumentEntity): Long

    @Update
    suspend fun update(doc: PurchaseOrderDocumentEntity)

    /**
     * Null when the id is absent.
     */
    @Query("SELECT * FROM purchase_order_documents WHERE id = :id")
    suspend fun getById(id: Long): PurchaseOrderDocumentEntity?

    @Query("SELECT * FROM purchase_order_documents WHERE trade_object_id = :tradeObjectId ORDER BY document_date DESC")
    suspend fun getByTradeObject(tradeObjectId: String): List<PurchaseOrderDocumentEntity>

    @Query("DELETE FROM purchase_order_documents WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Returns every order across all trade objects, with no ORDER BY, so the row order is not
     * fixed.
     */
    @Query("SELECT * FROM purchase_order_documents")
    suspend fun getAll(): List<PurchaseOrderDocumentEntity>
}
