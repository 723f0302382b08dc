package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.model.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal

class AccountingDocumentsRepository {

    lateinit var api: AccountingDocumentsApi

    lateinit var purchaseOrderItemsDao: PurchaseOrderItemsDao

    lateinit var inventoryDocumentsDao: InventoryDocumentsDao

    lateinit var displacementDocumentsDao: DisplacementDocumentsDao

    lateinit var calretecDao: CalretecDao

    suspend fun updateDocumentItems(
        relatedId: Long,
        doc: DocumentEntity,
        dataWrapper: CalretecDataWrapper,
        accumulateCalretec: Boolean
    ) {
        dataWrapper.data.forEach { (_, selectedNomenclature) ->
            val startTemporalId = doc.items!!.map { it.temporalId!! }.maxOrNull() ?: 0L

            val existingItemIndex =
                doc.items!!.indexOfFirst { it.nomenclatureId == selectedNomenclature.nomenclatureId && it.relatedId == relatedId }

            val existingItem = if (existingItemIndex != -1) {
                doc.items!![existingItemIndex]
            } else {
                null
            }

            if (existingItem == null) {
                // New items are always typed DISPLACEMENT, whatever the document.
                val documentItem = DocumentItem(
                    documentId = doc.id,
                    nomenclatureId = selectedNomenclature.nomenclatureId,
                    quantity = selectedNomenclature.quantity,
                    type = DocumentType.DISPLACEMENT,
                    relatedId = relatedId,
                    tradeObjectId = doc.tradeObjectId,
                    receiverTradeObjectId = doc.receiverTradeObjectId,
                    price = selectedNomenclature.price,
                    purchasePrice = selectedNomenclature.purchasePrice,
                    nomenclatureName = selectedNomenclature.name,
                    temporalId = startTemporalId + 1L
                )

                (doc.items as MutableList<DocumentItem>).add(documentItem)
            } else {
                // Accumulating adds to the stored quantity (2 + 3 = 5); otherwise the selected
                // quantity replaces it.
                if (accumulateCalretec) {
                    existingItem.quantity =
                        MathUtils.sum(existingItem.quantity!!, selectedNomenclature.quantity!!)
                    (doc.items as MutableList<DocumentItem>)[existingItemIndex] = existingItem
                } else {
                    existingItem.quantity = selectedNomenclature.quantity!!
                    (doc.items as MutableList<DocumentItem>)[existingItemIndex] = existingItem
                }
            }
        }

        // Saved once, after every selection has been applied.
        saveDocument(doc)
    }

    suspend fun createOrUpdateInventoryDocument(
        id: Long?,
        wrapper: InventoryDocumentWrapper,
        context: UserContext
    ): Long? {
        // On create the id argument is ignored and the insert's result is returned.
        if (wrapper.create) {
            val doc = InventoryDocumentEntity(
                organizationId = context.currentOrganization!!,
                tradeObjectId = context.currentTradeOject!!,
                documentNumber = wrapper.documentNumber.toString(),
                documentDate = wrapper.documentDate!!,
                executorId = context.userId,
                executorFio = context.shortFio(),
                price = BigDecimal.ZERO
            )

            return inventoryDocumentsDao.insertDocument(doc)
        } else {
            // Update needs a non-null id and an existing document, or it throws.
            val doc = inventoryDocumentsDao.getDocumentById(id!!)
            doc!!.documentNumber = wrapper.documentNumber.toString()
            doc.documentDate = wrapper.documentDate!!

            inventoryDocumentsDao.updateDocument(doc)

            return id
        }
    }

}
