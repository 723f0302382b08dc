/*
 * Room data access for purchase invoice headers. It saves and loads single invoices by id and
 * lists one trade object's invoices within a date window, newest first. It can also delete
 * invoices singly or delete every sent invoice.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity

@Dao
interface PurchaseInvoicesDao {
    /**
     * Returns the row id of the stored invoice; with REPLACE, an existing id is overwritten rather
     * than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PurchaseInvoiceEntity): Long

    @Update
    suspend fun update(entity: PurchaseInvoiceEntity)

    /**
     * Null when no invoice has this id.
     */
    @Query("SELECT * FROM purchase_invoices WHERE id = :id")
    suspend fun getById(id: Long): PurchaseInvoiceEntity?

    @Query("SELECT * FROM purchase_invoices WHERE trade_object_id = :tradeObjectId AND document_date BETWEEN :dateFrom AND :dateTo ORDER BY document_date DESC")
    suspend fun findByTradeObjectAndDateRange(dateFrom: Long, dateTo: Long, tradeObjectId: String): List<PurchaseInvoiceEntity>

    /**
     * BETWEEN includes both bounds, so from 100 to 200 keeps dates 100 and 200. The query is
     * wrapped in '%' on both sides for a substring match, so an empty query matches every number.
     */
    @Query("SELECT * FROM purchase_invoices WHERE trade_object_id = :tradeObjectId AND document_number LIKE '%' || :query || '%' AND document_date BETWEEN :dateFrom AND :dateTo ORDER BY document_date DESC")
    suspend fun findByDocumentNumberAndDateRange(query: String, dateFrom: Long, dateTo: Long, tradeObjectId: String): List<PurchaseInvoiceEntity>

    @Query("DELETE FROM purchase_invoices WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Room stores a true Boolean as 1, so this removes only invoices flagged as sent.
     */
    @Query("DELETE FROM purchase_invoices WHERE is_sent = 1")
    suspend fun deleteSent()
}
