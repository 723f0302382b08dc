package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoiceItemsDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.math.BigDecimal
import java.util.HashMap

class AccountingDocumentsRepository (
    val api: AccountingDocumentsApi,
    val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    val inventoryDocumentsDao: InventoryDocumentsDao,
    val inventoryItemsDao: InventoryItemsDao,
    val displacementDocumentsDao: DisplacementDocumentsDao,
    val displacementItemsDao: DisplacementItemsDao,
    val calretecDao: CalretecDao,
    val logger: Logger,
    val purchaseInvoicesDao: PurchaseInvoicesDao,
    val purchaseInvoiceItemsDao: PurchaseInvoiceItemsDao
) {

    /**
     * Deleting first means the recalculated totals exclude the removed item.
     */
    suspend fun deletePurchaseInvoiceItem(id: Long, documentId: Long) {
        purchaseInvoiceItemsDao.deleteById(id)

        // Recalculate the invoice totals from the remaining items
        val items = purchaseInvoiceItemsDao.getItemsByDocument(documentId)
        // With a null or empty item list both totals stay zero and are still written to the
        // invoice.
        var purAmount = BigDecimal.ZERO
        var sellAmount = BigDecimal.ZERO
        items?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    item.amount?.let { purAmount = MathUtils.sum(purAmount, it) }
                    // Items without a selling price add nothing; for example, price 10.50 and
                    // quantity 2 add 21.00.
                    if (item.sellingPrice != null) {
                        sellAmount = MathUtils.sum(
                            sellAmount,
                            MathUtils.multiply(item.sellingPrice!!, item.quantity)
                        )
                    }
                }
            }
        }

        // If the invoice row is missing, the totals are discarded.
        purchaseInvoicesDao.getById(documentId)?.let {
            it.purchaseAmount = purAmount
            it.sellingAmount = sellAmount
            purchaseInvoicesDao.update(it)
        }
    }

    suspend fun editPurchaseInvoice(
        crn: String,
        operUuid: Long,
        document: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            HttpUtils.safeApiCall {
                this.api.editPurchaseInvoice(
                    organizationUuid = crn,
                    id = operUuid,
                    body = document
                ).await()
            }

            onSuccess()
        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        } catch (ex: Throwable) {
            LoginUtils.handleError(ex, logger, true, onError)
        }
    }

    suspend fun getDisplacementDetailsRequest(
        operUuid: Long,
        crn: String,
        onError: (String) -> Unit,
    ) {
        try {
            val displacementDetails = HttpUtils.safeApiCall {
                this.api.getDisplacementDocument(
                    crn, operUuid
                ).await()
            }

            val doc = displacementDetails.getData() as DocumentContainer<DisplacementDocument, DisplacementItem>

            val nomenclatureList = HttpUtils.safeApiCall {
                this.api.getNomenclatureList(crn, doc.items.map { it.nomenclatureId }).await()
            }

            val noms = nomenclatureList.getData() as List<Nomenclature>
            val nomsMap = HashMap<Long, String>()
            for (n in noms) {
                // A nomenclature with a null id or name throws here, which ends the whole method
                // before any item is inserted.
                nomsMap[n.id!!] = n.name!!
            }

            val s = doc.items
            for (i in s) {
                if (i.name.isNullOrEmpty()) {
                    // The locally stored nomenclature name wins over the one just fetched from the
                    // server; if neither has it, the name stays null.
                    i.name = calretecDao.findById(i.nomenclatureId)?.name ?: nomsMap[i.nomenclatureId]
                }

                // Items are inserted one at a time, so a failure partway keeps the items already
                // inserted.
                displacementItemsDao.insert(i.toDisplacementItemEntity())
            }
        } catch (ex: Exception) {
            LoginUtils.handleError(ex, onError)
        }
    }

}
