package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

class AccountingDocumentsRepository(
    val api: AccountingDocumentsApi,
    val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    val inventoryDocumentsDao: InventoryDocumentsDao,
    val inventoryItemsDao: InventoryItemsDao,
    val displacementDocumentsDao: DisplacementDocumentsDao,
    val displacementItemsDao: DisplacementItemsDao,
    val documentsDao: DocumentsDao,
    val calretecDao: CalretecDao,
    val logger: Logger,
    val purchaseInvoicesDao: PurchaseInvoicesDao,
    val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao,
) {

/**
 * Uploads a stored purchase invoice with its items and marks it sent only after the server accepts
 * it. Every failure is reported through onError rather than thrown.
 */
suspend fun sendPurchaseInvoiceDocument(
    documentId: Long,
    conditionalUrl: String,
    onSuccess: () -> Unit,
    onError: (errorMessage: String) -> Unit,
) {
    try {
        // A missing invoice or item list makes !! throw, which the Exception branch reports like a
        // failed request.
        val purchaseInvoiceEntity = purchaseInvoicesDao.getById(documentId)!!
        val purchaseInvoice = purchaseInvoiceEntity.toPurchaseInvoice()
        val itemsEntities = purchaseInvoiceItemsDao.getItemsByDocument(documentId)!!
        val items = itemsEntities.toPurchaseInvoiceItems()
        // The local id is not sent to the server
        purchaseInvoice.id = null

        // getOrThrow turns a failed call into an exception, so the lines after it run only on
        // success.
        HttpUtils.safeApiCall {
            api.sendPurchaseInvoice(
                DocumentContainer(purchaseInvoice, items),
                conditionalUrl = conditionalUrl)
        }.getOrThrow()

        // The sent flag is set after the upload, so a failure leaves the invoice unsent for
        // another attempt.
        purchaseInvoiceEntity.sent = true
        purchaseInvoicesDao.update(purchaseInvoiceEntity)
        onSuccess()
    } catch (e: Exception) {
        LoginUtils.handleError(e, onError)
    } catch (e: Throwable) {
        LoginUtils.handleError(e, logger = logger, showErrorMessage = true, onError = onError)
    }
}

/**
 * Uploads a purchase order and stores the document number the server assigned to it.
 */
suspend fun sendPurchaseOrder(
    documentId: Long,
    conditionalUrl: String,
    onSuccess: () -> Unit,
    onError: (errorMessage: String) -> Unit,
) {
    try {
        val documentEntity = purchaseOrderDocumentsDao.getById(documentId)!!
        val document = documentEntity.toPurchaseOrderDocument()
        val itemsEntities = purchaseOrderItemsDao.getByOrder(documentId)!!
        val items = itemsEntities.toPurchaseOrderItems()
        val container = DocumentContainer(document, items)

        val createdOrder = HttpUtils.safeApiCall {
            api.sendPurchaseOrder(container, conditionalUrl)
        }.getOrThrow()

        documentEntity.apply {
            sent = true
            // The local record takes the number from the server's reply.
            documentNumber = createdOrder.document.documentNumber
        }
        purchaseOrderDocumentsDao.update(documentEntity)
        onSuccess()
    } catch (e: Exception) {
        onError(e.message!!)
    }
}

}
