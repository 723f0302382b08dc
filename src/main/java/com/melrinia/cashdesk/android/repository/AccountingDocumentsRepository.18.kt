package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementItemsDao
import com.melrinia.cashdesk.android.db.dao.DocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.InventoryItemsDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderItemsDao
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.util.Calendar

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
    val userContext: UserContext
) {

    // Reloads the displacement documents from the server, replaces the sent local copies
    // and returns the stored documents that belong to the current trade object.
    suspend fun syncDisplacementDocuments(
        organizationUuid: String,
        onError: (errMessage: String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            Calendar.getInstance().add(Calendar.MONTH, -1)
            val currentDate = Calendar.getInstance()
            val response = HttpUtils.safeApiCall {
                api.listDisplacementDocuments(organizationUuid, currentDate)
            }
            val actualDocuments: List<DisplacementDocument> = response.body()

            // Only documents already marked as sent are removed, so local copies with isSent false
            // survive the reload.
            val oldDocuments: List<DisplacementDocumentEntity> = displacementDocumentsDao.getAll()
            for (oldDocument in oldDocuments) {
                if (oldDocument.isSent) {
                    // Items go first so that no item rows are left pointing at a deleted document
                    // id.
                    displacementItemsDao.deleteByDocumentId(oldDocument.id)
                    displacementDocumentsDao.deleteById(oldDocument.id)
                }
            }

            for (actualDocument in actualDocuments) {
                val entity = toDisplacementDocumentEntity(actualDocument)
                // Non-draft server documents are marked as sent, which lets the next sync delete
                // and reload them.
                if (entity.status != DisplacementDocumentStatus.DRAFT) {
                    entity.isSent = true
                }
                entity.isFromServer = true
                displacementDocumentsDao.insert(entity)
            }
            // Drafts are kept for the source trade object and other statuses for the destination
            // one. The result is null if the lookup returns null.
            displacementDocumentsDao.findByOrganizationId(organizationUuid)?.filter { entity ->
                if (entity.status == DisplacementDocumentStatus.DRAFT) {
                    entity.tradeObjectIdFrom == userContext.requiredToId()
                } else entity.tradeObjectIdTo == userContext.requiredToId()
            }
        } catch (ex: Exception) {
            // The Exception catch must stay before the Throwable one, which would otherwise take
            // it. Only other throwables are passed to the logger. Both return null, unlike an
            // empty list.
            LoginUtils.handleError(ex, onError)
            null
        } catch (throwable: Throwable) {
            LoginUtils.handleError(throwable, logger, true, onError)
            null
        }

    }

}
