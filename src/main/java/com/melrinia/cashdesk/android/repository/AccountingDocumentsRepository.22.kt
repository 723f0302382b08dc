package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal

// Repository for accounting documents and their items. The functions below recalculate
// document totals after an item's quantity changes, for inventory, purchase order and
// purchase invoice items.
class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val displacementItemsDao: DisplacementItemsDao,
    private val purchaseInvoicesDao: PurchaseInvoicesDao,
    private val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao
) {
    /**
     * Totals are recomputed even when no item matches, so calling this with an unknown
     * nomenclature still rewrites the document amount from its current items.
     */
    suspend fun updateOrDeleteInventoryItem(
        documentId: Long,
        nomenclatureId: Long,
        newQuantity: BigDecimal
    ) {
        inventoryItemsDao.getItemByDocumentAndNomenclature(documentId, nomenclatureId)?.let { documentItem ->
            documentItem.id.let { documentItemId ->
                if (newQuantity == BigDecimal.ZERO) {
                    // delete
                    inventoryItemsDao.deleteItemById(documentItemId)
                } else {
                    // update
                    documentItem.apply {
                        quantity = newQuantity
                        // Without a purchase price the quantity changes but the old amount is
                        // kept, and that stale amount goes into the document total.
                        purchasePrice?.let { amount = MathUtils.multiply(2, newQuantity, it) }
                    }.let {
                        inventoryItemsDao.updateItem(it)
                    }
                }
            }
        }

        // update/set amount sum; a missing or empty item list gives zero
        (inventoryItemsDao.getItemsByDocument(documentId)
            ?.takeIf { it.isNotEmpty() }
            ?.fold(BigDecimal.ZERO) { acc, item -> item.amount?.let { MathUtils.sum(acc, it) } ?: acc }
            ?: BigDecimal.ZERO)
            .let { itemsAmount ->
                inventoryDocumentsDao.getDocumentById(documentId)?.apply {
                    // Every item amount is summed into a new total rather than adjusted by a
                    // delta. For example, amounts 20.00 and 15.50 give 35.50. If the document is
                    // missing, nothing is written.
                    amount = itemsAmount
                }?.let {
                    inventoryDocumentsDao.updateDocument(it)
                }
            }
    }

    suspend fun updateOrDeleteOrderItem(
        documentId: Long,
        nomenclatureId: Long,
        newQuantity: BigDecimal
    ) {
        purchaseOrderItemsDao.getByOrderAndNomenclature(documentId, nomenclatureId)?.let { documentItem ->
            documentItem.id.let { documentItemId ->
                if (newQuantity == BigDecimal.ZERO) {
                    // delete
                    purchaseOrderItemsDao.deleteById(documentItemId)
                } else {
                    // update
                    documentItem.apply {
                        quantity = newQuantity
                        amount = MathUtils.multiply(2, newQuantity, purchasePrice)
                    }.let {
                        purchaseOrderItemsDao.update(it)
                    }
                }
            }
        }

        // update/set sum value; a missing or empty item list gives zero
        (purchaseOrderItemsDao.getByOrder(documentId)
            ?.takeIf { it.isNotEmpty() }
            ?.fold(BigDecimal.ZERO) { acc, item -> MathUtils.sum(acc, item.amount) }
            ?: BigDecimal.ZERO)
            .let { orderAmount ->
                purchaseOrderDocumentsDao.getById(documentId)?.apply {
                    amount = orderAmount
                }?.let {
                    purchaseOrderDocumentsDao.update(it)
                }
            }
    }

    suspend fun updatePurchaseInvoiceItem(
        documentId: Long,
        nomenclatureId: Long,
        newQuantity: BigDecimal
    ) {
        val foundItem = purchaseInvoiceItemsDao.findByDocumentAndNomenclature(documentId, nomenclatureId)
        // the invoice is read once, even without an item, and is reused for the totals below
        val invoice = purchaseInvoicesDao.getById(documentId)
        foundItem
            ?.let { createdItem ->
                createdItem.id.let { createdItemId ->
                    if (invoice?.isSent == false && newQuantity == BigDecimal.ZERO) {
                        // delete
                        purchaseInvoiceItemsDao.deleteById(createdItemId)
                    } else {
                        // update
                        createdItem.apply {
                            quantity = newQuantity
                            purchasePrice?.let { amount = MathUtils.multiply(2, newQuantity, it) }
                        }.let {
                            purchaseInvoiceItemsDao.update(it)
                        }
                    }
                }
            }

        // update/set amount and sellingAmount sums; a missing or empty item list gives zeros
        (purchaseInvoiceItemsDao.getItemsByDocument(documentId)
            ?.takeIf { it.isNotEmpty() }
            ?.fold(
                initial = Pair(BigDecimal.ZERO, BigDecimal.ZERO),
                operation = { acc, item ->
                    val purchaseAmount = item.amount?.let { MathUtils.sum(acc.first, it) } ?: acc.first
                    val sellingAmount = item.sellingPrice?.let { MathUtils.multiply(it, item.quantity) }?.let {
                        MathUtils.sum(acc.second, it)
                    } ?: acc.second

                    Pair(purchaseAmount, sellingAmount)
                })
            ?: Pair(BigDecimal.ZERO, BigDecimal.ZERO))
            .let { (purchaseAmount, sellingAmount) ->
                invoice?.apply {
                    // `this.` is needed because the destructured lambda parameters have the same
                    // names as the invoice properties.
                    this.purchaseAmount = purchaseAmount
                    this.sellingAmount = sellingAmount
                }?.let {
                    purchaseInvoicesDao.update(it)
                }
            }
    }
}
