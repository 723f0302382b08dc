package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import javax.inject.Inject

/**
 * Reads accounting documents from the local database and stores document details loaded from the
 * API.
 */
class AccountingDocumentsRepository @Inject constructor(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderItemsDao: PurchaseOrderItemsDao,
    private val inventoryDocumentsDao: InventoryDocumentsDao,
    private val inventoryItemsDao: InventoryItemsDao,
    private val displacementDocumentsDao: DisplacementDocumentsDao,
    private val displacementItemsDao: DisplacementItemsDao,
    private val documentsDao: DocumentsDao,
    private val calretecDao: CalretecDao,
    private val purchaseInvoicesDao: PurchaseInvoicesDao,
    private val nomenclatureFeaturesDao: NomenclatureFeaturesDao
) {

    suspend fun getDisplacementDocuments(
        organisationId: String,
        onFail: (failMessage: String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        // A null result means the query failed and onFail was called. An empty list means no
        // documents matched.
        return try {
            displacementDocumentsDao.findByOrganizationId(organisationId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
            null
        }
    }

    suspend fun getDisplacementDocumentsWithQuery(
        organisationId: String,
        query: String,
        onFail: (failMessage: String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            displacementDocumentsDao.searchByDocumentNumber(query, organisationId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
            null
        }
    }

    suspend fun getDocumentDetailsRequest(
        docId: Long,
        organisationId: String,
        onFail: (failMessage: String) -> Unit
    ) {
        try {
            val documentResult = HttpUtils.safeApiCall {
                api.loadDocumentDetails(docId, organisationId)
            }
            // A failed call rethrows here, so any API failure ends in onFail and nothing is
            // written.
            val document = documentResult.getOrThrow()

            // A document without items is not stored locally
            if (document.items.isNullOrEmpty()) {
                return
            }

            // Only items with a nomenclature id are kept, which makes the non-null assertion below
            // hold.
            val itemsWithNomenclature = document.items!!
                .filter { it.nomenclatureId != null }

            val nomenclatureIds = itemsWithNomenclature.map { it.nomenclatureId!! }

            // The nomenclature request is skipped when no item references a nomenclature.
            if (nomenclatureIds.isNotEmpty()) {
                val nomenclatureResult = HttpUtils.safeApiCall {
                    api.loadCalretec(organisationId, nomenclatureIds)
                }
                val calretec = nomenclatureResult.getOrThrow().toMutableList()

                val nomenclatureNamesById = HashMap<Long, String>()

                // A nomenclature returned with a null id or name throws here. The catch below
                // reports it through onFail, and the document is not stored.
                calretec.forEach { nomenclature ->
                    nomenclatureNamesById[nomenclature.id!!] = nomenclature.name!!
                }

                val items = document.items

                // Fill missing item names from the local nomenclature, falling back to the loaded one
                items?.forEach { item ->
                    val nomenclatureId = item.nomenclatureId

                    if (!item.name.isNullOrEmpty() || nomenclatureId == null) {
                        return@forEach
                    }

                    val nomenclatureEntity = calretecDao.findById(nomenclatureId)
                    // The local nomenclature name wins over the loaded one. If neither has it, the
                    // name stays null.
                    item.name = nomenclatureEntity?.name ?: nomenclatureNamesById[nomenclatureId]
                }

                document.items = items
            }

            val docEntity = document.toDocumentEntity()

            if (docEntity.status != DocumentStatus.DRAFT) {
                docEntity.sent = true
                docEntity.fromServer = true
            }

            // Takes the first item that has a trade object id. It is null when no item has one or
            // items is null.
            docEntity.tradeObjectId = docEntity.items
                ?.firstNotNullOfOrNull { it.tradeObjectId }

            docEntity.receiverTradeObjectId = docEntity.items
                ?.firstNotNullOfOrNull { it.receiverTradeObjectId }

            documentsDao.updateDocument(docEntity)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
        }
    }

    suspend fun getDocuments(
        organisationId: String,
        onFail: (failMessage: String) -> Unit
    ): List<DocumentEntity>? {
        return try {
            documentsDao.getDocumentsByOrganization(organisationId)
        } catch (e: Exception) {
            LoginUtils.handleError(e, onFail)
            null
        }
    }
}
