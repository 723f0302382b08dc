/*
 * Room DAO for purchase invoice line items, mostly scoped by document_id. It can write, read,
 * search by nomenclature name, and delete per document, per item or all at once.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity

@Dao
interface PurchaseInvoiceItemDao {

    /**
     * With REPLACE, an item whose primary key already exists has its old row deleted and the new
     * one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: PurchaseInvoiceItemEntity)

    @Transaction
    suspend fun insertAll(items: List<PurchaseInvoiceItemEntity>) = items.forEach { update(it) }

    @Update
    suspend fun update(item: PurchaseInvoiceItemEntity)

    @Query("SELECT * FROM purchase_invoice_item WHERE document_id = :documentId")
    suspend fun getItemsByDocumentId(documentId: Long): List<PurchaseInvoiceItemEntity>

    @Query("DELETE FROM purchase_invoice_item WHERE document_id = :documentId")
    suspend fun deleteByDocumentId(documentId: Long)

    /**
     * Joins calretec only to filter on the nomenclature name. The '%' on both sides makes this a
     * substring match. SQLite LIKE ignores case for ASCII letters only, and any % or _ typed in
     * query act as wildcards.
     */
    @Query("SELECT * FROM purchase_invoice_item pi " +
            "JOIN calretec n ON pi.nomenclature_id = n.id " +
            "WHERE pi.document_id = :documentId AND n.name LIKE '%' || :query || '%'")
    suspend fun searchByDocumentAndName(documentId: Long, query: String): List<PurchaseInvoiceItemEntity>

    /**
     * Returns null when that document has no line for the nomenclature.
     */
    @Query("SELECT * FROM purchase_invoice_item WHERE document_id = :documentId AND nomenclature_id = :nomenclatureId")
    suspend fun findByDocumentAndNomenclature(documentId: Long, nomenclatureId: Long): PurchaseInvoiceItemEntity?

    @Query("DELETE FROM purchase_invoice_item WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Clears items of every document, not just one.
     */
    @Query("DELETE FROM purchase_invoice_item")
    suspend fun deleteAll()
}
