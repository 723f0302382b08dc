/*
 * Room DAO for the lines of inventory documents. Although the parameter is named orderId, every
 * query filters on document_id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity

@Dao
interface InventoryItemsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(item: InventoryItemEntity)

    @Update
    suspend fun updateItem(item: InventoryItemEntity)

    @Query("DELETE FROM inventory_items WHERE id = :id")
    suspend fun deleteItemById(id: Long)

    /**
     * Removes every line of one document; lines of other documents are not touched.
     */
    @Query("DELETE FROM inventory_items WHERE document_id = :orderId")
    suspend fun deleteItemsByDocument(orderId: Long)

    @Query("SELECT * FROM inventory_items WHERE document_id = :orderId")
    suspend fun getItemsByDocument(orderId: Long): List<InventoryItemEntity>

    /**
     * Returns null when the document has no line for this nomenclature; if several rows match,
     * only one entity is returned.
     */
    @Query("SELECT * FROM inventory_items WHERE document_id = :orderId AND nomenclature_id = :nomenclatureId")
    suspend fun getItemByDocumentAndNomenclature(orderId: Long, nomenclatureId: Long): InventoryItemEntity?
}
