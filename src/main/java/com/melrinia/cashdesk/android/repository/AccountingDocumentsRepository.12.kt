package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.handleException
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.util.UUID

class AccountingDocumentsRepository constructor(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val displacementItemsDao: DisplacementItemsDao,
    private val documentsDao: DocumentsDao,
    private val calretecDao: CalretecDao,
    private val purchaseInvoicesDao: PurchaseInvoicesDao,
    private val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao,
) {

    /**
     * Обновление документа:
     * - Подтягивание имен по nomenclatureId
     * - Обновление параметров tradeObjectId и receiverTradeObjectId
     */
    suspend fun getLocalDocumentDetailsRequest(
        token: String,
        documentEntity: DocumentEntity,
        onError: (String) -> Unit
    ) {
        if (documentEntity == null) return
        try {
            val nomenclatureNameMutableList = mutableListOf<DocumentItem>()
            // Stops without saving when items is null or empty, since a null list makes the
            // comparison with false fail as well.
            if (documentEntity.items?.isEmpty() != false) return
            val nomenclatureIdsMutableList = documentEntity.items!!.mapNotNull { it.nomenclatureId }
            if (nomenclatureIdsMutableList.isNotEmpty()) {
                val retrofitResponse = HttpUtils.safeApiCall {
                    api.nomenclatureByIdList(token, nomenclatureIdsMutableList)
                }
                // A null id or name in the response throws, and the exception is passed to
                // onError. With duplicate ids, the last name is kept.
                val localNomenclatureNames = retrofitResponse.body().map { it.id!! to it.name!! }.toMap()
                val documentItems = documentEntity.items
                documentItems?.forEach { documentItem ->
                    if (documentItem.name.isNullOrEmpty() && documentItem.nomenclatureId != null) {
                        val nomenclatureId = documentItem.nomenclatureId!!
                        // A name from the local nomenclature table wins. The server name is used
                        // only when no local record or local name exists, and only items without a
                        // name but with a nomenclatureId are filled.
                        documentItem.name = calretecDao.findById(nomenclatureId)?.name ?: localNomenclatureNames[nomenclatureId]
                    }
                }
                documentEntity.items = documentItems

            }
            // The document takes the first non-null value found among its items, or null when no
            // item has one.
            documentEntity.tradeObjectId = documentEntity.items?.find { it.tradeObjectId != null }?.tradeObjectId
            documentEntity.receiverTradeObjectId = documentEntity.items?.find { it.receiverTradeObjectId != null }?.receiverTradeObjectId
            //TODO: Нужно сделать обработку ответа
            documentsDao.updateDocument(documentEntity)
        } catch (e: Exception) {
            // Failures from the request, the lookups and the update all end here and reach onError
            // rather than the caller.
            e.handleException(onError)
        }
    }

    suspend fun getPurchaseInvoiceDocument(documentId: Long, token: String, onError: (String) -> Unit) {
        try {
            val retrofitResponse = HttpUtils.safeApiCall {
                api.getPurchaseInvoiceDocument(documentId, token)
            }
            val container = retrofitResponse.body()
            val response = HttpUtils.safeApiCall {
                api.getNomenclatureList(token, containers = listOf(container))
            }
            val localNomenclatureNames = response.body().map { it.id!! to it.name!! }.toMap()
            // Локальные позиции приходной накладной заменяются позициями полученного документа
            purchaseInvoiceItemsDao.deleteAll()
            container.items.forEach { item ->
                if (item.name.isNullOrEmpty()) {
                    item.name = calretecDao.findById(item.nomenclatureId)?.name ?: localNomenclatureNames[item.nomenclatureId]
                }
                // Every load gives each item a new random uuid.
                item.uuid = UUID.randomUUID().toString()
                purchaseInvoiceItemsDao.insert(item.toPurchaseInvoiceItemEntity())
            }
        } catch (e: Exception) {
            e.handleException(onError)
        }
    }
}
