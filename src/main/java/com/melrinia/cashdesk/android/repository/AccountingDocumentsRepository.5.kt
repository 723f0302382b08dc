package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val displacementItemsDao: DisplacementItemsDao,
    private val documentsDao: DocumentsDao,
    private val calretecDao: CalretecDao,
    private val logger: Logger,
    private val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao
) {

    /**
     * Merges each entry into this order's items, one item per nomenclature. With addTogether the
     * quantity is added to an existing item; otherwise it replaces it. The order's amount is then
     * rewritten.
     */
    suspend fun createOrUpdateOrderItem(
        purchaseOrderId: Long,
        data: CalretecDataWrapper,
        addTogether: Boolean
    ) {
        var purchaseOrderAmount = BigDecimal.ZERO
        // Loaded once. Its amount is not changed until after the loop, so inside the loop
        // order.amount is always the stored value.
        val order = purchaseOrderDocumentsDao.getById(purchaseOrderId)
        data.data.forEach { (_, nomenclatureData) ->
            val nomenclature = calretecDao.findById(nomenclatureData.nomenclatureId)
            var canUpdd = false
            var itemForUpdate =
                purchaseOrderItemsDao.getByOrderAndNomenclature(purchaseOrderId, nomenclature!!.id)
            // Existing items and the order total change only when both quantity and purchasePrice
            // are given. A new item is inserted either way.
            if (nomenclatureData.quantity != null && nomenclatureData.purchasePrice != null) canUpdd =
                true
            if (itemForUpdate == null) {
                // New item prices come from the catalog nomenclature, not the entry. With no
                // quantity given it defaults to 1, so a catalog price of 10 with quantity 3 gives
                // an amount of 30. A missing catalog price gives zero.
                val newItem = PurchaseOrderItemEntity(
                    documentId = purchaseOrderId,
                    nomenclatureId = nomenclature.id,
                    name = nomenclature.name ?: nomenclatureData.name ?: "",
                    vendorCode = nomenclature.vendorCode,
                    code = nomenclature.barcode,
                    unitCode = nomenclature.unitCode,
                    price = nomenclature.purchasePrice ?: BigDecimal.ZERO,
                    quantity = nomenclatureData.quantity ?: BigDecimal.ONE,
                    amount = nomenclature.purchasePrice?.run {
                        MathUtils.multiply(nomenclatureData.quantity ?: BigDecimal.ONE, this)
                    } ?: BigDecimal.ZERO,
                )
                purchaseOrderItemsDao.insert(newItem)
            } else {
                if (addTogether) {
                    if (canUpdd) {
                        itemForUpdate.quantity =
                            MathUtils.sum(itemForUpdate.quantity, nomenclatureData.quantity!!)
                        itemForUpdate.amount =
                            MathUtils.sum(itemForUpdate.amount, nomenclatureData.purchasePrice!!)
                        purchaseOrderItemsDao.update(itemForUpdate)
                    }
                } else {
                    if (canUpdd) {
                        itemForUpdate.run {
                            quantity = nomenclatureData.quantity!!
                            amount =
                                MathUtils.multiply(2, quantity, nomenclatureData.purchasePrice!!)
                            purchaseOrderItemsDao.update(this)
                        }
                    }
                }
            }
            if (canUpdd) {
                // With addTogether each entry starts from the stored order amount. Otherwise
                // amounts accumulate across this call.
                purchaseOrderAmount = MathUtils.sum(
                    if (addTogether) order!!.amount else purchaseOrderAmount,
                    MathUtils.multiply(
                        2,
                        nomenclatureData.quantity!!,
                        nomenclatureData.purchasePrice!!
                    )
                )
            }
        }
        // Throws if no order has this id. The stored total is replaced, not added to.
        order!!.amount = purchaseOrderAmount
        purchaseOrderDocumentsDao.update(order)
    }

}
