package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.utils.MathUtils.multiply
import com.melrinia.cashdesk.android.core.utils.MathUtils.sum
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO

class AccountingDocumentsRepository (
    val api: AccountingDocumentsApi,
    val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    val inventoryDocumentsDao: InventoryDocumentsDao,
    val inventoryItemsDao: InventoryItemsDao,
    val displacementDocumentsDao: DisplacementDocumentsDao,
    val displacementItemsDao: DisplacementItemsDao,
    val documentsDao: DocumentsDao,
    val calretecDao: CalretecDao,
    val logger: Logger,
    val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao
) {

    // Creates or updates the inventory items of one inventory document from the entered
    // calretec and then recalculates the document amount.
    suspend fun createOrUpdateInventoryItem(
        inventoryDocumentId: Long,
        calretecDataWrapper: CalretecDataWrapper,
        calculateIntoExisting: Boolean
    ) {
        var amount = ZERO
        val inventoryDocument = inventoryDocumentsDao.getDocumentById(inventoryDocumentId)
        for (dataElement in calretecDataWrapper.data) {
            val nomenclatureData = dataElement.value
            // Throws if an entered nomenclature no longer exists; items already written for
            // earlier entries stay written.
            val nomenclature = calretecDao.findById(nomenclatureData.nomenclatureId)!!
            val inventoryItem = inventoryItemsDao.getItemByDocumentAndNomenclature(inventoryDocumentId, nomenclature.id)

            val quantity = nomenclatureData.quantity
            val price = nomenclatureData.purchasePrice

            if (inventoryItem != null) {
                // An existing item is left untouched and adds nothing to the document amount
                // unless both quantity and purchase price were entered.
                if (quantity == null || price == null) continue

                if (calculateIntoExisting) {
                    // Adds onto the stored values: quantity 2, amount 20 plus 3 at price 10 gives
                    // quantity 5, amount 50.
                    inventoryItem.quantity = sum(inventoryItem.quantity!!, quantity)
                    inventoryItem.amount = sum(inventoryItem.amount!!, multiply(2, quantity, price))
                } else {
                    // Replaces the stored values: 3 at price 10 gives quantity 3, amount 30.
                    inventoryItem.quantity = quantity
                    inventoryItem.amount = multiply(2, quantity, price)
                }
                inventoryItemsDao.updateItem(inventoryItem)
            } else {
                // A new item takes its price from the nomenclature, not the entered price, and
                // defaults to quantity one.
                val newItem = InventoryItemEntity(
                    productName = nomenclature.name ?:  nomenclatureData.name,
                    price = nomenclature.purchasePrice ?: ZERO,
                    amount = if (nomenclature.purchasePrice == null) ZERO else multiply(quantity ?: ONE , nomenclature.purchasePrice!!),
                    quantity = quantity ?: ONE,
                    inventoryDocumentId = inventoryDocumentId,
                    nomenclatureCode = nomenclature.vendorCode,
                    nomenclatureId = nomenclature.id,
                    barcode = nomenclature.barcode,
                    measuringCode = nomenclature.unitCode
                )

                inventoryItemsDao.insertItem(newItem)
            }

            // Only entries with both quantity and price count toward the document amount, whether
            // the item was new or existing.
            if (quantity != null && price != null) {
                amount = if (calculateIntoExisting) {
                    sum(inventoryDocument!!.amount ?: ZERO, multiply(2, quantity, price))
                } else {
                    sum(amount, multiply(2, quantity, price))
                }
            }
        }

        // If no entry has both quantity and price, the document amount is set to zero.
        inventoryDocument!!.amount = amount

        inventoryDocumentsDao.updateDocument(inventoryDocument)
    }

}
