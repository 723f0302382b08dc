package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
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
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal
import java.util.UUID

class AccountingDocumentsRepository(private val api: AccountingDocumentsApi,
                                    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
                                    private val inventoryDocumentsDao: InventoryDocumentsDao,
                                    private val inventoryItemsDao: InventoryItemsDao,
                                    private val displacementDocumentsDao: DisplacementDocumentsDao,
                                    private val displacementItemsDao: DisplacementItemsDao,
                                    private val documentsDao: DocumentsDao,
                                    private val calretecDao: CalretecDao,
                                    private val logger: Logger,
                                    private val purchaseInvoicesDao: PurchaseInvoicesDao,
                                    private val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao,
                                    private val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
                                    private val userContext: UserContext) {


    // Creates or updates the purchase invoice items for the given nomenclature data and
    // recalculates the purchase and selling totals of the invoice.
    suspend fun createOrUpdatePurchaseInvoiceItem(purchaseInvoiceId: Long,
                                                  calretecDataWrapper: CalretecDataWrapper,
                                                  isPurchaseOrder: Boolean) {
        var purchaseAmount = BigDecimal.ZERO
        var sellingAmount = BigDecimal.ZERO
        // The invoice is loaded once, before the loop. If the id is unknown, the `!!` at the end
        // throws after any item rows have already been written.
        val purchaseInvoice = purchaseInvoicesDao.getById(purchaseInvoiceId)
        for (item in calretecDataWrapper.data) {
            val itemData = item.value
            // A missing quantity counts as one, but only when a new item row is created. The
            // update branches skip items whose quantity is missing.
            val quantity = itemData.quantity ?: BigDecimal.ONE
            val nomenclature = calretecDao.findById(itemData.nomenclatureId)
            // This throws if the nomenclature id from the wrapper has no stored record.
            var entityItem = purchaseInvoiceItemsDao.findByDocumentAndNomenclature(purchaseInvoiceId, nomenclature!!.id)

            if (entityItem == null) {
                val purchasePrice = nomenclature.purchasePrice ?: BigDecimal.ZERO
                // VAT is the purchase price divided by 120, then multiplied by vatValue. For
                // example, price 120 and vatValue 20 give 120 / 120 × 20 = 20. It stays null
                // unless both values are present.
                val vatTotal = if (nomenclature.purchasePrice != null && nomenclature.vatValue != null) MathUtils.multiply(
                    MathUtils.divide(2, nomenclature.purchasePrice!!, BigDecimal.valueOf(120))!!,
                    nomenclature.vatValue!!) else null
                // The line amount is quantity × purchase price. With quantity 3 and price 50 it is
                // 150. It is zero when there is no purchase price.
                val totalAmount = if (nomenclature.purchasePrice != null) MathUtils.multiply(quantity, purchasePrice) else BigDecimal.ZERO
                entityItem = PurchaseInvoiceItemEntity(
                    guid = UUID.randomUUID().toString(),
                    quantity = quantity,
                    vatTotal = vatTotal,
                    totalAmountWithoutVAT = quantity,
                    nomenclatureName = nomenclature.name ?: itemData.name,
                    vatRate = nomenclature.vatValue?.toLong(),
                    expirationDate = nomenclature.expirationDate,
                    accountingDocumentId = purchaseInvoiceId,
                    nomenclatureId = nomenclature.id,
                    vendorCode = if (nomenclature.vendorCode.isNullOrEmpty()) null else nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    departmentId = nomenclature.unitCode?.toString(),
                    purchasePrice = nomenclature.purchasePrice,
                    sellingPrice = itemData.price,
                    amount = totalAmount,
                    nomenclatureFeatures = nomenclatureFeaturesDao.findByNomenclatureId(nomenclature.id).map {
                        // Feature copies get a null id, so they are new rows tied to this item,
                        // not the nomenclature's own rows.
                        NomenclatureFeature(null, it.nomenclatureId, it.featureId, it.value)
                    }
                )
                purchaseInvoiceItemsDao.insert(entityItem)
            } else if (isPurchaseOrder) {
                // For purchase orders, the quantity and amount are added to the existing row
                // instead of replacing it.
                if (itemData.quantity != null && itemData.purchasePrice != null) {
                    entityItem.quantity = MathUtils.sum(entityItem.quantity, itemData.quantity!!)
                    entityItem.amount = MathUtils.sum(entityItem.amount ?: BigDecimal.ZERO,
                        MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice!!))
                    purchaseInvoiceItemsDao.update(entityItem)
                }
            } else {
                // Outside purchase orders, the existing row's quantity and amount are overwritten
                // with the new values.
                if (itemData.quantity != null && itemData.purchasePrice != null) {
                    entityItem.quantity = itemData.quantity!!
                    entityItem.amount = MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice!!)
                    purchaseInvoiceItemsDao.update(entityItem)
                }
            }
            // The selling amount needs both quantity and price. A null in either throws here, even
            // when the purchase total was skipped.
            if (isPurchaseOrder) {
                if (itemData.quantity != null && itemData.purchasePrice != null) {
                    purchaseAmount = MathUtils.sum(purchaseInvoice!!.purchaseAmount
                            ?: BigDecimal.ZERO,
                        MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice!!))
                }
                sellingAmount = MathUtils.sum(purchaseInvoice!!.sellingAmount
                        ?: BigDecimal.ZERO, MathUtils.multiply(2, itemData.quantity!!, itemData.price!!))
            } else {
                if (itemData.quantity != null && itemData.purchasePrice != null) {
                    // Outside purchase orders, totals are summed from zero over the given items
                    // only.
                    purchaseAmount = MathUtils.sum(purchaseAmount,
                        MathUtils.multiply(2, itemData.quantity!!, itemData.purchasePrice!!))
                }
                sellingAmount = MathUtils.sum(sellingAmount,
                    MathUtils.multiply(2, itemData.quantity!!, itemData.price!!))
            }
        }
        // Both stored totals are replaced. An empty wrapper writes zero for both.
        purchaseInvoice!!.purchaseAmount = purchaseAmount
        purchaseInvoice.sellingAmount = sellingAmount
        purchaseInvoicesDao.update(purchaseInvoice)
    }

}
