/*
 * Room data access for purchase order lines, which link to their order through the document_id
 * column. It reads, inserts, updates and deletes lines per order or one at a time.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

@Dao
interface PurchaseOrderItemsDao {
    /**
     * The orderId parameter is compared with document_id; an unknown id yields an empty list.
     */
    @Query("SELECT * FROM purchase_order_items WHERE document_id = :orderId")
    suspend fun getByOrder(orderId: Long): List<PurchaseOrderItemEntity>

    @Query("DELETE FROM purchase_order_items WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * A line whose primary key already exists replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: PurchaseOrderItemEntity)

    @Update
    suspend fun update(item: PurchaseOrderItemEntity)

    /**
     * Null when absent; when duplicates exist, Room returns only the first matching row.
     */
    @Query("SELECT * FROM purchase_order_items WHERE document_id = :orderId AND nomenclature_id = :nomenclatureId")
    suspend fun getByOrderAndNomenclature(orderId: Long, nomenclatureId: Long): PurchaseOrderItemEntity?

    @Query("DELETE FROM purchase_order_items WHERE document_id = :orderId")
    suspend fun deleteByOrder(orderId: Long)
}
