package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.handleError
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.util.Calendar

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val displacementItemsDao: DisplacementItemsDao,
    private val calretecDao: CalretecDao
) {

    // Pulls the purchase orders of the last month from the server and stores them,
    // with their items, in the local database.
    suspend fun syncPurchaseOrders(
        tradeObject: String,
        organization: String,
        onError: ((String?) -> Unit)
    ): List<PurchaseOrderDocumentEntity>? {
        try {
            val calendarFrom = Calendar.getInstance()
            // The window runs from one month back to now; on March 31 Calendar clamps the start to
            // the last day of February.
            calendarFrom.add(Calendar.MONTH, -1)
            val calendarTo = Calendar.getInstance()
            val response =
                HttpUtils.safeApiCall {
                    api.listPurchaseOrdersContainers(
                        organization, calendarFrom,
                        calendarTo
                    )
                }
            val purchaseOrders = response.data
            val pending = purchaseOrderDocumentsDao.getAll()
            // Local copies of sent orders are replaced by the server's ones below
            pending.forEach {
                // Unsent local orders are kept so that a sync never discards orders not yet sent.
                if (it.isSent) {
                    purchaseOrderItemsDao.deleteByOrder(it.id)
                    purchaseOrderDocumentsDao.deleteById(it.id)
                }
            }
            purchaseOrders.forEach {
                val document = it.document
                // Containers without a document are skipped along with their items.
                document ?: return@forEach
                val documentEntity = document.toEntity()
                // Marking server copies as sent lets the next sync delete and replace them.
                documentEntity.isSent = true
                purchaseOrderDocumentsDao.insert(documentEntity)

                it.items.forEach { item ->
                    item.documentId = documentEntity.id
                    val itemEntity = PurchaseOrderItemEntity(
                        item.id!!,
                        item.documentId,
                        item.nomenclatureId,
                        item.name,
                        item.vendorCode,
                        item.barcode,
                        item.unitCode,
                        item.purchasePrice,
                        item.quantity,
                        item.amount
                    )
                    purchaseOrderItemsDao.insert(itemEntity)
                }
            }
            // Only this trade object's orders are returned, although every order of the
            // organization is stored.
            return purchaseOrderDocumentsDao.getByTradeObject(tradeObject)
        } catch (e: Exception) {
            // Null means the sync failed, while an empty list means no orders.
            handleError(e, onError)
        }
        return null
    }

}
