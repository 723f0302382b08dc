package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

class AccountingDocumentsRepository(
    @JvmField val api: AccountingDocumentsApi,
    @JvmField val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    @JvmField val inventoryDocumentsDao: InventoryDocumentsDao,
    @JvmField val inventoryItemsDao: InventoryItemsDao,
    @JvmField val displacementDocumentsDao: DisplacementDocumentsDao,
    @JvmField val displacementItemsDao: DisplacementItemsDao,
    @JvmField val documentsDao: DocumentsDao,
    @JvmField val calretecDao: CalretecDao,
    @JvmField val logger: Logger,
    @JvmField val purchaseInvoicesDao: PurchaseInvoicesDao,
    @JvmField val nomenclatureFeaturesDao: NomenclatureFeaturesDao
) {

    suspend fun acceptDisplacementDocument(documentId: Long, s: String, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            // A missing document row makes !! throw, which the Exception branch reports through
            // onError.
            val displacementDocument = toDisplacementDocument(displacementDocumentsDao.findById(documentId)!!)
            displacementDocument.status = DisplacementDocumentStatus.EXECUTED
            val displacementItems = toDisplacementItems(displacementItemsDao.findByDocumentId(documentId)!!)
            // Every line is sent as fully accepted: the accepted quantity always equals the
            // shipped quantity.
            displacementItems.forEach { it.acceptedQuantity = it.quantity }
            val httpResult = HttpUtils.safeApiCall { api.acceptDisplacementDocument(DocumentContainer(displacementDocument, s, displacementItems = displacementItems)) }
            val displacementDocumentResult = httpResult.getResult()
            // The saved row is built from the server's reply, not the local copy, and the cast
            // throws if the reply holds another document type.
            val displacementDocumentEntity = toDisplacementDocumentEntity(displacementDocumentResult.document as DisplacementDocument)
            displacementDocumentEntity.sent = true
            displacementDocumentsDao.update(displacementDocumentEntity)
            // onSuccess runs only after the local row has been updated; any earlier failure goes
            // to onError instead.
            onSuccess()

        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        } catch (ex: Throwable) {
            // Errors that are not Exceptions go here; they are logged before onError is called.
            LoginUtils.handleError(ex, logger, true, onError)
        }
    }

    /**
     * Returns null on failure, so callers can tell an error from an empty list.
     */
    suspend fun getPurchaseInvoicesWithDateAndQueryFilter(query: String, startDate: Long, endDate: Long, queryFilter: String, onError: (message: String) -> Unit): List<PurchaseInvoiceEntity>? {
        return try {
            purchaseInvoicesDao.findByDocumentNumberAndDateRange(query, startDate, endDate, queryFilter)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
            null
        }
    }

    suspend fun acceptDocument(documentId: Long, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        try {
            val document = toDocument(getDocument2(documentId)!!)
            document.status = DocumentStatus.EXECUTED
            // The field is cleared only on the outgoing copy; the saved entity comes from the
            // server's response.
            document.tradeObjectId = null
            val httpResult = HttpUtils.safeApiCall { api.acceptDocumentResponse(document) }
            val documentResult = httpResult.getResult()
            val documentEntity = toDocumentEntity(documentResult)
            documentEntity.sent = true
            saveDocument(documentEntity)
            onSuccess()

        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        } catch (ex: Throwable) {
            LoginUtils.handleError(ex, logger, true, onError)
        }
    }

    /**
     * Returns null on failure, so callers can tell an error from an empty list.
     */
    suspend fun getPurchaseInvoicesWithDateFilter(startDate: Long, endDate: Long, query: String, onError: (message: String) -> Unit): List<PurchaseInvoiceEntity>? {
        return try {
            purchaseInvoicesDao.findByTradeObjectAndDateRange(startDate, endDate, query)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
            null
        }
    }

}
