package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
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
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal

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
    val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao,
    val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    val userContext: UserContext
) {

    // Creates or updates the displacement items for the given calretec and
    // stores the recalculated amount on the displacement document.
    suspend fun createOrUpdateDisplacementItem(displacementDocumentId: Long, calretec: CalretecDataWrapper, isReceiver: Boolean) {
        var displacementDocumentAmount = BigDecimal.ZERO
        val displacementDocument = displacementDocumentsDao.findById(displacementDocumentId)
        for (data in calretec.data.values) {
            // Every nomenclature id in the data must exist locally; a missing one throws
            // NullPointerException.
            val nomenclature = calretecDao.findById(data.nomenclatureId)!!
            val item = displacementItemsDao.findByDocumentAndNomenclature(displacementDocumentId, nomenclature.id)
            // The nomenclature's own purchase price wins. The entry's price is only used when the
            // nomenclature has none.
            val price = if (nomenclature.purchasePrice == null) data.price else nomenclature.purchasePrice
            if (item == null) {
                // A new item defaults to quantity 1. Its amount stays zero when only the entry
                // supplies the price.
                displacementItemsDao.insert(
                    DisplacementItemEntity(
                        displacementDocumentId = displacementDocumentId,
                        nomenclatureId = nomenclature.id,
                        name = if (nomenclature.name == null) data.name else nomenclature.name,
                        vendorCode = nomenclature.vendorCode,
                        barcode = nomenclature.barcode,
                        unitCode = nomenclature.unitCode,
                        price = price!!,
                        quantity = if (data.quantity == null) BigDecimal.ONE else data.quantity,
                        amount = if (nomenclature.purchasePrice == null) BigDecimal.ZERO else MathUtils.multiply(
                            if (data.quantity == null) BigDecimal.ONE else data.quantity!!,
                            price
                        ),
                        nomenclatureFeatures = nomenclatureFeaturesDao.findByNomenclatureId(nomenclature.id)
                            .map { feature -> NomenclatureFeature(
                                nomenclatureId = feature.nomenclatureId,
                                featureId = feature.featureId,
                                featureValue = feature.value
                            )}
                    )
                )
            } else if (isReceiver && (data.quantity != null && data.purchasePrice != null)) {
                item.quantity = MathUtils.sum(item.quantity!!, data.quantity!!)
                // Only a receiver accumulates, and only when the entry carries both quantity and
                // purchasePrice. For example, a stored quantity of 3 plus an entry of 2 at price
                // 10 gives quantity 5, and the amount grows by 20.
                item.amount = MathUtils.sum(item.amount!!, MathUtils.multiply(2, data.quantity!!, price!!))
                displacementItemsDao.update(item)
            } else if (!isReceiver && data.quantity != null) {
                // A non-receiver replaces the stored quantity and amount with the entry's instead
                // of adding to them.
                item.quantity = data.quantity!!
                item.amount = MathUtils.multiply(2, data.quantity!!, price!!)
                displacementItemsDao.update(item)
            }
            // A receiver adds the entry's cost to the stored document amount; otherwise the costs are summed up.
            displacementDocumentAmount = if (isReceiver) {
                // Every entry must have a non-null quantity and price here, even when the branches
                // above skipped it; otherwise this throws.
                MathUtils.sum(
                    displacementDocument!!.amount ?: BigDecimal.ZERO,
                    MathUtils.multiply(2, data.quantity!!, price!!)
                )
            } else {
                MathUtils.sum(displacementDocumentAmount, MathUtils.multiply(2, data.quantity!!, price!!))
            }
        }
        // This is written once, after the loop. With an empty data map the document amount is set
        // to zero. It throws if no document has this id.
        displacementDocument!!.amount = displacementDocumentAmount
        displacementDocumentsDao.update(displacementDocument)
    }

    companion object {
        /**
         * Copies each entity field by field, keeping the input order. An empty list yields an
         * empty ArrayList.
         */
        @JvmStatic
        fun toPurchaseOrderItems(purchaseOrderItemEntities: List<PurchaseOrderItemEntity>): ArrayList<PurchaseOrderItem> {
            val purchaseOrderItems: ArrayList<PurchaseOrderItem> = ArrayList()
            purchaseOrderItemEntities.forEach { purchaseOrderItemEntity -> purchaseOrderItems.add(
                PurchaseOrderItem(
                    id = purchaseOrderItemEntity.id,
                    amount = purchaseOrderItemEntity.amount,
                    documentId = purchaseOrderItemEntity.documentId,
                    nomenclatureId = purchaseOrderItemEntity.nomenclatureId,
                    name = purchaseOrderItemEntity.name,
                    vendorCode = purchaseOrderItemEntity.vendorCode,
                    barcode = purchaseOrderItemEntity.barcode,
                    unitCode = purchaseOrderItemEntity.unitCode,
                    purchasePrice = purchaseOrderItemEntity.purchasePrice,
                    quantity = purchaseOrderItemEntity.quantity
                ))
            }
            return purchaseOrderItems
        }
    }
}
