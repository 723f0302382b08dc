package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.math.BigDecimal

class AccountingDocumentsRepository(val api: AccountingDocumentsApi,
                                    val purchaseOrderItemsDao: PurchaseOrderItemsDao,
                                    val inventoryDocumentsDao: InventoryDocumentsDao,
                                    val inventoryItemsDao: InventoryItemsDao,
                                    val displacementDocumentsDao: DisplacementDocumentsDao,
                                    val displacementItemsDao: DisplacementItemsDao,
                                    val documentsDao: DocumentsDao,
                                    val calretecDao: CalretecDao) {

    /**
     * Returns null only when the query throws; the error goes to errorCallback, so callers can
     * tell a failure from an empty list.
     */
    suspend fun getInventoryDocuments(tradeObjectId: String, errorCallback: (String) -> Unit): List<InventoryDocumentEntity>? =
        try {
            inventoryDocumentsDao.getDocumentsByTradeObject(tradeObjectId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, errorCallback)
            null
        }

    suspend fun getInventoryDetailsRequest(documentId: Long, agentId: String, errorCallback: (String) -> Unit) {
        try {
            val inventoryDetails: DocumentContainer =
                HttpUtils.executeRequest { api.inventoryDetails(documentId, agentId) }.getData()
            // Names fetched for the fallback below. A nomenclature with a null id or name throws
            // here and stops the whole load before any item is stored. With duplicate ids, the
            // last name wins.
            val calretec = HttpUtils.executeRequest { api.nomenclatureList(agentId, inventoryDetails) }
                .getData()
                .map { it.id!! to it.name!! }
                .toMap()

            for (item in inventoryDetails.items) {
                // Quantity: the variance, else amount / purchase price, else the actual balance
                item.quantity = item.variance ?: if (item.amount != null && item.amount != BigDecimal.ZERO &&
                    item.purchasePrice != null && item.purchasePrice != BigDecimal.ZERO)
                    MathUtils.divide(3, item.amount, item.purchasePrice ?: BigDecimal.ONE)!!
                else item.actualBalance ?: BigDecimal.ZERO
                if (item.name.isNullOrEmpty()) {
                    // The local name is preferred over the fetched one. The name stays null if
                    // neither source knows the id.
                    item.name = calretecDao.findById(item.nomenclatureId)?.name ?: calretec[item.nomenclatureId]
                }
                // Items are stored one by one, and nothing here undoes earlier inserts if a later
                // one throws.
                inventoryItemsDao.insertItem(toInventoryItemEntity(item))
            }
        } catch (e: Exception) {
            LoginUtils.handleError(e, errorCallback)
        }
    }

    /**
     * Returns null on failure and reports it through errorCallback.
     */
    suspend fun getDocumentsWithQuery(query: String, agentId: String, errorCallback: (String) -> Unit): List<DocumentEntity>? =
        try {
            documentsDao.searchDocumentsByNumber(agentId, query)
        } catch (e: Exception) {
            LoginUtils.handleError(e, errorCallback)
            null
        }
}
