package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

/**
 * Reads and updates accounting documents, from the local DAOs and from the remote
 * AccountingDocumentsApi.
 */
class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val calretecDao: CalretecDao,
    private val logger: Logger,
    private val userContext: UserContext
){

    suspend fun addComment(id: Long, description: String) {
        // Throws if no purchase order has this id, so callers must pass an id that exists.
        val entity = purchaseOrderDocumentsDao.getById(id)!!
        entity.apply {
            this.description = description
        }
        purchaseOrderDocumentsDao.update(entity)
    }

    /**
     * Errors are not thrown to the caller: the message goes to e and the result is null.
     */
    suspend fun getPurchaseOrders(tradeTypeObject: String , e:(String)->Unit): List<PurchaseOrderDocumentEntity>? =
        try {
            purchaseOrderDocumentsDao.getByTradeObject(tradeTypeObject)
        } catch (ex: java.lang.Exception) {
            e(ex.message!!)
            null
        }


    suspend fun addDisplacementComment(id: Long, description: String) {
        // Throws if no displacement document has this id.
        val entity = displacementDocumentsDao.findById(id)!!
        entity.apply {
            this.description = description
        }
        displacementDocumentsDao.update(entity)
    }

    suspend fun getUnrelatedUpdList(
        e: (String) -> Unit
    ): List<EdiDocument<EdiUniversalTransferDocumentContent>>? {
        return try {
            HttpUtils.safeApiCall {
                // Asks for documents from the start of the day 14 days ago through the end of
                // today, for the current organization.
                api.getUnrelatedUpdList(
                    userContext.currentOrganization!!,
                    DateUtils.getStartOfDayDaysAgo(14).time,
                    DateUtils.getEndOfTheDay()
                ).await()
            }.getData()
        } catch (ex: java.lang.Exception) {
            // Any exception is passed to e through LoginUtils.handleError, and null is returned
            // instead.
            LoginUtils.handleError(ex, e)
            null
        }
    }

    suspend fun addDocumentComment(id: Long, note: String) {
        // Throws if getDocument2 finds nothing, so nothing is saved then.
        getDocument2(id)!!.apply { this.note = note }.also { saveDocument(it) }
    }
}
