package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.handleException
import com.melrinia.cashdesk.android.activity.enter.ui.login.handleThrowable
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.math.BigDecimal
import java.util.Calendar

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val displacementItemsDao: DisplacementItemsDao,
    private val documentsDao: DocumentsDao,
    private val calretecDao: CalretecDao,
    private val logger: Logger,
    private val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    private val userContext: UserContext
) {
    suspend fun syncSupplyDocuments(
        tradeObjectId: String,
        organizationId: String,
        onError: (String?) -> Unit
    ): List<DocumentEntity>? {
        try {
            // The request window runs from one month before now up to now.
            val fromCal = Calendar.getInstance()
            fromCal.add(Calendar.MONTH, -1)
            val toCal = Calendar.getInstance()
            val listSupplyDocuments = HttpUtils.safeApiCall {
                api.listDocuments(
                    organizationId,
                    DateMapper.CalendarToStringForRest(fromCal),
                    DateMapper.CalendarToStringForRest(toCal),
                    listOf(tradeObjectId)
                )
            }
            val incomeDocuments = listSupplyDocuments.data
            val displacementDocumentEntities =
                documentsDao.getDocumentsByType(DocumentType.DISPLACEMENT)
            // Only displacement documents already sent are dropped before the server copies are
            // inserted, so unsent local ones survive the sync.
            displacementDocumentEntities.forEach {
                if (it.isSent) {
                    documentsDao.deleteDocumentById(it.id)
                }
            }
            incomeDocuments.forEach {
                val entity = toDocumentEntity(it)
                if (entity.status != DocumentStatus.DRAFT) {
                    entity.isSent = true
                }
                entity.isFromServer = true
                documentsDao.insertDocument(entity)
            }
            val documentEntities =
                documentsDao.getDocumentsByOrganization(organizationId)
            // Keep only documents that have an item addressed to the current trade object
            return documentEntities?.filter { docEntity ->
                docEntity.items!!.any {
                    // Drafts are matched by the item's trade object, all other statuses by the
                    // receiving trade object.
                    if (docEntity.status == DocumentStatus.DRAFT) {
                        it.tradeObjectId == userContext.requiredToId()
                    } else {
                        it.receiverTradeObjectId == userContext.requiredToId()
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions go to onError alone; other Throwables are also logged through logger.
            ex.handleException(onError)
        } catch (ex: Throwable) {
            ex.handleThrowable(logger, true, onError)
        }
        // Reached only after a failure, so null always means onError was called.
        return null
    }

    suspend fun updateOrDeleteDisplacementItem(
        documentId: Long,
        nomenclatureId: Long,
        quantity: BigDecimal
    ) {
        displacementItemsDao
            .findByDocumentAndNomenclature(
                documentId,
                nomenclatureId
            )?.let {
                // A zero quantity removes the position; any other value overwrites it.
                if (quantity == BigDecimal.ZERO) {
                    displacementItemsDao.deleteById(it.id)
                } else {
                    it.quantity = quantity
                    // The amount is recomputed only when a purchase price is known; otherwise the
                    // previous amount is kept.
                    it.purchasePrice?.let { purchasePrice ->
                        it.amount = MathUtils.multiply(2, quantity, purchasePrice)
                    }
                    displacementItemsDao.update(it)
                }
            }
        // The document total is rebuilt from all stored items even when no item matched above.
        // Items without an amount are skipped, and no items gives a total of zero.
        var itemsSum = BigDecimal.ZERO
        val displacementItems = displacementItemsDao.findByDocumentId(documentId)
        if (!displacementItems.isNullOrEmpty()) {
            for (displacementItem in displacementItems) {
                displacementItem.amount?.let {
                    itemsSum = MathUtils.sum(
                        itemsSum,
                        it
                    )
                }
            }
        }
        displacementDocumentsDao.findById(documentId)?.let {
            it.amount = itemsSum
            displacementDocumentsDao.update(it)
        }
    }

    /**
     * Обновляет или удаляет позицию документа.
     * @param item Позиция документа, которая изменилась.
     * @param documentEntity Документ, в котором необходимо обновить позицию.
     * @param quantity Новое количество.
     * @return Изенённый документ (сохранённый).
     */
    suspend fun updateOrDeleteDocumentItem(
        item: DocumentItem,
        documentEntity: DocumentEntity,
        quantity: BigDecimal,
    ): DocumentEntity {
        val documentItems = documentEntity.items!!
        // Positions are matched by temporalId, not by database id.
        val itemIndex = documentItems.indexOfFirst { it.temporalId == item.temporalId }
        // When no position has this temporalId, the document is still saved unchanged.
        if (itemIndex != -1) {
            val foundItem = documentItems[itemIndex]
            if (quantity == BigDecimal.ZERO) {
                (documentEntity.items as MutableList<DocumentItem>).removeAt(itemIndex)
            } else {
                foundItem.quantity = quantity
                (documentEntity.items as MutableList<DocumentItem>)[itemIndex] = foundItem
            }
        }
        saveDocument(documentEntity)
        return documentEntity
    }
}
