package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.model.DisplacementDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils

class AccountingDocumentsRepository(
    val api: AccountingDocumentsApi,
    val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    val inventoryDocumentsDao: InventoryDocumentsDao,
    val inventoryItemsDao: InventoryItemsDao,
    val displacementDocumentsDao: DisplacementDocumentsDao,
    val documentsDao: DocumentsDao,
    val calretecDao: CalretecDao,
    val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao
) {
    suspend fun createFromUpd(
        purchase: Boolean,
        document: EdiDocument<EdiUniversalTransferDocumentContent>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // The catch also covers onSuccess, so an exception thrown inside onSuccess is reported
        // through onError.
        try {
            // A failed result is rethrown here, so call and API failures both end up in onError.
            HttpUtils.safeApiCall { api.createFromUpd(purchase, document) }.getOrThrow()
            onSuccess()
        } catch (e: Exception) {
            onError(e.message!!)
        }
    }

    suspend fun createOrUpdateDisplacementDocument(
        id: Long?,
        wrapper: DisplacementDocumentWrapper,
        context: UserContext
    ): Long {
        // New documents are inserted; otherwise the stored document is updated in place
        if (wrapper.create) {
            val tradeObjectFrom = wrapper.tradeObjectIdFrom
            val tradeObjectTo = wrapper.tradeObjectIdTo
            // Creating a document requires a current organization and a document date. If either
            // is null, this throws before anything is inserted.
            val organizationId = context.currentOrganization!!
            val authorName = context.shortFio()
            val documentCode = context.userId
            val documentNumber = wrapper.documentNumber.toString()
            val date = wrapper.documentDate!!
            // A new document always starts with an empty item list.
            val document = DisplacementDocumentEntity(
                organizationId = organizationId,
                tradeObjectIdFrom = tradeObjectFrom,
                tradeObjectIdTo = tradeObjectTo,
                documentNumber = documentNumber,
                documentDate = date,
                authorId = documentCode,
                authorName = authorName,
                items = ArrayList(),
            )
            // Returns the id produced by the insert.
            return displacementDocumentsDao.insert(document)
        } else {
            // Updating requires a non-null id for a document that is already stored. Otherwise
            // this throws.
            val document = displacementDocumentsDao.findById(id!!)!!

            // Only the number, date and the two trade objects change. Organization, author and
            // items keep their stored values.
            document.documentNumber = wrapper.documentNumber.toString()
            document.documentDate = wrapper.documentDate!!

            document.tradeObjectIdFrom = wrapper.tradeObjectIdFrom
            document.tradeObjectIdTo = wrapper.tradeObjectIdTo

            displacementDocumentsDao.update(document)

            // The caller's id is returned unchanged.
            return id
        }
    }

    suspend fun getPurchaseInvoiceItems(id: Long): List<PurchaseInvoiceItemEntity> {
        return purchaseInvoiceItemsDao.getItemsByDocument(id)
    }

    suspend fun getDocument2(id: Long): DocumentEntity {
        return documentsDao.getDocumentById(id)
    }

    suspend fun saveDocument(document: DocumentEntity) {
        documentsDao.updateDocument(document)
    }
}
