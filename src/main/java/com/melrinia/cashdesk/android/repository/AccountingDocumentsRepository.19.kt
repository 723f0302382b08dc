package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.util.Calendar

class AccountingDocumentsRepository() {

    val logger: Logger = Logger(this)

    /** Сервис работы со складами. */
    val api: AccountingDocumentsApi = ApiFactory.accountingDocuments
    val purchaseInvoicesDao = DatabaseFactory.getPurchaseInvoicesDao()
    val purchaseOrderItemsDao = DatabaseFactory.getPurchaseOrderItemsDao()
    val inventoryDocumentsDao = DatabaseFactory.getInventoryDocumentsDao()
    val inventoryItemsDao = DatabaseFactory.getInventoryItemsDao()
    val displacementDocumentsDao = DatabaseFactory.getDisplacementDocumentsDao()
    val displacementItemsDao = DatabaseFactory.getDisplacementItemsDao()
    val calretecDao = DatabaseFactory.getCalretecDao()

    suspend fun syncDisplacementDocuments(
        tradeObjectId: String,
        organizationId: String,
        onError: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        try {
            val now = Calendar.getInstance()
            // despatchDate and receiptDate are the same Calendar object, so changing one also
            // changes the other and the request date.
            val despatchDate = now
            val receiptDate = now

            // Получаем накладные без конкретного склада
            val response = HttpUtils.safeApiCall {
                displacementDocuments(organizationId, despatchDate, receiptDate)
            }
            // A null body becomes an empty list, so sent documents are still deleted but nothing
            // new is inserted.
            val headers = response.data.orEmpty()

            // Получаем все текущие документы в БД
            val allDocumentsInDb = displacementDocumentsDao.getAllDocuments()

            // Удаляем отправленные документы из БД
            allDocumentsInDb
                .filter { it.isSent }
                .forEach { document ->  displacementDocumentsDao.deleteDocument(document.id) }

            // Сохраняем новые документы в бд
            displacementDocumentsDao.insertMultipleDocuments(
                headers.map { it.toDisplacementDocumentEntity() }
            )

            // Возвращаем документы, которые имеют отношение к текущему торговому объекту.
            val newDocuments = displacementDocumentsDao.getDocumentsByTradeObject(tradeObjectId)

            return newDocuments
        } catch (e: Exception) {
            logger.error("An error occurred while try sync displacement documents.", e)
            onError(e.message ?: e.toString())
        } catch (t: Throwable) {
            onError(t.message ?: t.toString())
            logger.error(t, true) {
                "An error occurred while try sync displacement documents."
            }
        }
        // Null means the sync failed, which is distinct from an empty result.
        return null
    }

    suspend fun syncInventoryDocuments(
        tradeObjectId: String,
        organizationId: String,
        onError: (String) -> Unit
    ): List<InventoryDocumentEntity>? {
        try {
            // The request covers the last two months up to now.
            val dateFrom = Calendar.getInstance().apply {
                add(Calendar.MONTH, -2)
            }
            val dateTo = Calendar.getInstance()

            val response = HttpUtils.safeApiCall {
                api.listInventoryDocuments(organizationId, dateFrom, dateTo)
            }
            val inventories = response.data

            // Items are deleted before their document so no items are left pointing at a removed
            // document.
            inventoryDocumentsDao.getAllDocuments().forEach {
                if (it.isSent) {
                    inventoryItemsDao.deleteItemsByDocument(it.id)
                    inventoryDocumentsDao.deleteDocument(it.id)
                }
            }
            inventories.forEach {
                // Server copies are marked sent so the next sync deletes and replaces them, while
                // local unsent ones stay.
                inventoryDocumentsDao.insertDocument(it.toInventoryDocumentEntity().apply { isSent = true })
            }

            // The result is read back from the database, so it includes local unsent documents for
            // this trade object.
            return inventoryDocumentsDao.getDocumentsByTradeObject(tradeObjectId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            LoginUtils.handleError(t, logger, true, onError)
        }
        return null
    }

    suspend fun syncPurchaseInvoices(
        organizationId: String,
        tradeObjectId: String,
        onError: (String) -> Unit
    ) {
        try {
            val response = HttpUtils.safeApiCall { api.purchaseInvoiceList(organizationId, tradeObjectId) }
            val invoices = response.data

            // Sent invoices are cleared first; only DRAFT ones from the server are stored again,
            // marked sent so the next sync replaces them.
            purchaseInvoicesDao.deleteSent()
            invoices.filter { it.status == PurchaseInvoiceDocumentStatus.DRAFT }
                .forEach {
                    val purchaseInvoiceEntity = it.toPurchaseInvoiceEntity().apply {
                        isSent = true
                    }
                    purchaseInvoicesDao.insert(purchaseInvoiceEntity)
                }
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        } catch (t: Throwable) {
            LoginUtils.handleError(t, logger, true, onError)
        }
    }
}
