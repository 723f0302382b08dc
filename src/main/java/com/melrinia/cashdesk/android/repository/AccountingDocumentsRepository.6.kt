package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val purchaseInvoicesDao: PurchaseInvoicesDao,
    ) {

    suspend fun createOrUpdatePurchaseInvoiceDocument(id: Long?, wrapper: PurchaseInvoiceDocumentWrapper, context: UserContext) : Long {
        // A new document is inserted with an empty item list; an existing one is loaded by id and updated.
        if (wrapper.isNew) {
            // Creation throws NullPointerException unless the context has an organization and
            // trade object and the wrapper has a date.
            val entity = PurchaseInvoiceEntity(
                organization = context.currentOrganization!!,
                tradeObject = context.currentTradeOject!!,
                documentDate = wrapper.date!!,
                contractorId = wrapper.contractor?.id,
                creatorFio = context.shortFio(),
                documentNumber = wrapper.number.toString(),
                items = ArrayList(),
            )
            return purchaseInvoicesDao.insert(entity)
        }

        // Updating needs a non-null id that matches a stored invoice; a null id or missing row
        // throws NullPointerException.
        val entity = purchaseInvoicesDao.getById(id!!)
        // Only number, date and contractor change; stored items stay as they were.
        entity!!.documentNumber = wrapper.number.toString()
        entity.documentDate = wrapper.date!!
        entity.contractorId = wrapper.contractor?.id
        purchaseInvoicesDao.update(entity)
        // Returns the caller's id, not a DAO result.
        return id
    }

}
