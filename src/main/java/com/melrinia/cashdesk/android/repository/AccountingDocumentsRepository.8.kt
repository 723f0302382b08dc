package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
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
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi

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
    val purchaseInvoicesDao: PurchaseInvoicesDao,
    val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao
) {

    /**
     * Saves a supply through documentsDao. It inserts when wrapper.create is set and otherwise
     * updates the stored document. Returns the id of the affected document.
     */
    suspend fun createOrUpdateSupplyDocument(
        documentId: Long?,
        wrapper: SupplyDocumentWrapper,
        userContext: UserContext
    ): Long? {
        // The create path relies on the insert result for the id and ignores documentId. The
        // update path requires documentId.
        return if (wrapper.create) {
            // A supply is stored as a displacement document marked with the SUPPLY attribute
            documentsDao.insertDocument(
                DocumentEntity(
                    0L,
                    userContext.currentOrganization!!,
                    wrapper.tradeObjectIdFrom,
                    wrapper.tradeObjectIdTo,
                    userContext.userId,
                    userContext.shortFio(),
                    DocumentType.DISPLACEMENT,
                    wrapper.documentNumber.toString(),
                    wrapper.documentDate!!,
                    null,
                    null,
                    null,
                    null,
                    ArrayList(),
                    mutableListOf(
                        Attribute(
                            name = AttributeName.SUPPLY.name,
                            value = "true"
                        )
                    ),
                    ArrayList(),
                    ArrayList()
                )
            )
        } else {
            // documentId must be non-null and the document must exist. Otherwise the !! throws
            // here, and the exception is not caught in this method.
            val documentEntity = documentsDao.getDocumentById(documentId!!)!!
            documentsDao.updateDocument(
                documentEntity.apply {
                    this.documentNumber = wrapper.documentNumber.toString()
                    this.documentDate = wrapper.documentDate!!
                    this.tradeObjectId = wrapper.tradeObjectIdFrom
                    this.receiverTradeObjectId = wrapper.tradeObjectIdTo
                    // Items carry their own source and destination trade objects, so they are
                    // rewritten to match the header. A null items list is skipped.
                    this.items?.forEach { item ->
                        item.tradeObjectId = wrapper.tradeObjectIdFrom
                        item.receiverTradeObjectId = wrapper.tradeObjectIdTo
                    }
                }
            )

            // The id does not change on update, so the caller's value is returned.
            documentId
        }
    }

    /**
     * Errors are passed to onError rather than thrown. The items are deleted only after the header
     * delete returns.
     */
    suspend fun deleteDisplacementDocument(id: Long, onError: (String) -> Unit) {
        try {
            displacementDocumentsDao.deleteById(id)
            displacementItemsDao.deleteByDocumentId(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            LoginUtils.handleError(e, logger, true, onError)
        }
    }
    /**
     * Failures are reported through onError, with the same handling as the other delete methods.
     */
    suspend fun deleteDocument(id:Long, onError: (String) -> Unit){
        try {
            documentsDao.deleteDocumentById(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            LoginUtils.handleError(e, logger, true, onError)
        }
    }
    /**
     * If the document delete throws, the item delete is skipped.
     */
    suspend fun deleteInventoryDocument(id: Long, onError: (String) -> Unit) {
        try {
            inventoryDocumentsDao.deleteDocument(id)
            inventoryItemsDao.deleteItemsByDocument(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            LoginUtils.handleError(e, logger, true, onError)
        }
    }

    suspend fun deletePurchaseInvoiceDocument(id: Long, onError: (String) -> Unit) {
        try {
            purchaseInvoicesDao.deleteById(id)
            purchaseInvoiceItemsDao.deleteByDocument(id)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (e: Throwable) {
            LoginUtils.handleError(e, logger, true, onError)
        }
    }

}
