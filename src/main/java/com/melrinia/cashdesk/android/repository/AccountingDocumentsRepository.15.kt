package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.handleException
import com.melrinia.cashdesk.android.activity.enter.ui.login.handleThrowable
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

class AccountingDocumentsRepository(
    val api: AccountingDocumentsApi,
    val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    val inventoryDocumentsDao: InventoryDocumentsDao,
    val inventoryItemsDao: InventoryItemsDao,
    val displacementDocumentsDao: DisplacementDocumentsDao,
    val displacementItemsDao: DisplacementItemsDao,
    val documentsDao: DocumentsDao,
    val calretecDao: CalretecDao,
    val logger: Logger,
    val purchaseInvoicesDao: PurchaseInvoicesDao
) {

    suspend fun sendDisplacementDocument(
        documentId: Long, description: String,
        onSuccess: () -> Unit, onError: (message: String) -> Unit
    ) {
        try {
            // A missing document or item list throws a NullPointerException here. The Exception
            // branch catches it and reports it through onError.
            val docEntity = displacementDocumentsDao.findById(documentId)!!
            docEntity.status = DisplacementDocumentStatus.SENT
            val document = docEntity.toDisplacementDocument()
            val items = displacementItemsDao.findByDocumentId(documentId)!!.toDisplacementItems()
            var container: DocumentContainer?

            val response = if (!docEntity.fromServer) {
                // Documents not created on the server go out with the document id, every item's
                // document id and every item id set to null. Only documents marked fromServer keep
                // their ids.
                document.id = null
                items.forEach {
                    it.documentId = null
                    it.id = null
                }
                HttpUtils.safeApiCall { sendDocumentContainer(document, description, items) }
            } else {
                HttpUtils.safeApiCall { sendServerDocumentContainer(document, description, items) }
            }
            container = response.getData()
            // SENT and sent are written to the database only after the call and getData return. If
            // either throws, the row is left unchanged.
            docEntity.sent = true
            displacementDocumentsDao.update(docEntity)
            onSuccess()
        } catch (e: Exception) {
            e.handleException(onError)
        } catch (t: Throwable) {
            t.handleThrowable(logger, true, onError)
        }
    }

    suspend fun addInventoryComment(documentId: Long, description: String) {
        // There is no try here, so a missing document throws to the caller.
        val document = inventoryDocumentsDao.getDocumentById(documentId)!!
        document.description = description
        inventoryDocumentsDao.updateDocument(document)
    }
}
