package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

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
    private val purchaseInvoicesDao: PurchaseInvoicesDao,
    private val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao,
    private val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    private val userContext: UserContext
) {

    /**
     * Отправить документ на сервер
     */
    suspend fun sendDocument(id: Long, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            // A missing document makes this throw a NullPointerException, which the Exception
            // handler below passes to onError.
            val documentEntity = getDocument(id)!!
            val documentToSend = documentEntity.toDocument()

            // The local row is removed before the request; after success the server's response is
            // stored in its place.
            deleteDocument(id) { onError(it) }

            // A document without history is sent as a new one
            if (documentToSend.histories.isNullOrEmpty()) {
                documentToSend.id = null
            }
            // The trade object id is never sent, whatever the local document holds.
            documentToSend.tradeObjectId = null

            // getOrThrow throws on a failed result, so nothing is inserted and onSuccess is not
            // called.
            val responseDocument: Document = HttpUtils.executeRequest {
                api.sendDocument(documentToSend)
            }.getOrThrow()
            documentsDao.insertDocument(responseDocument.toDocumentEntity())
            onSuccess()
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            LoginUtils.handleError(t, logger, true, onError)
        }
    }

    suspend fun addPurchaseInvoiceComment(invoiceId: Long, comment: String) {
        val invoiceEntity = purchaseInvoicesDao.getById(invoiceId)
        // No try here: a missing invoice throws to the caller.
        invoiceEntity!!.description = comment
        purchaseInvoicesDao.update(invoiceEntity)
    }

    suspend fun sendInventoryDocument(id: Long, inn: String, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            val inventoryDocEntity = inventoryDocumentsDao.getDocumentById(id)!!
            val inventoryDoc = inventoryDocEntity.toInventoryDocument()

            // The inventory document is always sent without an id; the local entity keeps its own.
            inventoryDoc.id = null
            val inventoryDocItems = inventoryItemsDao.getItemsByDocument(id)!!.toInventoryItems()

            HttpUtils.executeRequest {
                api.sendInventoryDocument(inn, inventoryDoc, inventoryDocItems)
            }.getOrThrow()
            // Set only after the request succeeds, so a failed send leaves the document unsent.
            inventoryDocEntity.sent = true
            inventoryDocumentsDao.updateDocument(inventoryDocEntity)
            onSuccess()
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            LoginUtils.handleError(t, logger, true, onError)
        }
    }

}
