package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.util.Calendar

class OnlineOrdersRepository(
    val api: OnlineOrdersApi,
    val dao: OnlineOrdersDao,
    val receiptsRepository: ReceiptsRepository,
    val logger: Logger
) {
    /**
     * Stores a container by its order id. An order already in the database goes through
     * storeOnlineOrder, so only a first insert creates a row with edited = false.
     */
    suspend fun insert(container: OnlineOrderContainer) {
        try {
            val onlineOrder = dao.getById(container.onlineOrder.id)
            if (onlineOrder != null) {
                // Already stored: update it, keeping its edited flag
                storeOnlineOrder(container, edited = onlineOrder.edited)
            } else {
                val entity = OnlineOrderEntity(
                    id = container.onlineOrder.id,
                    organizationId = container.onlineOrder.organizationId,
                    tradeObjectId = container.onlineOrder.tradeObjectId,
                    externalId = container.onlineOrder.externalId,
                    document = container,
                    edited = false,
                )
                dao.insertEntity(entity)
                logger.log(PlainUtils.toJson(entity, true), entity, true)
            }
        } catch (t: Throwable) {
            // Any failure, including one from the DAO, reaches callers as IllegalStateException
            // carrying only the original message; a null message becomes the text "null".
            throw IllegalStateException(t.message.toString())
        }
    }

    suspend fun insertFromRouteSheet(
        organizationId: String,
        tradeObjectIds: List<String>,
        routeSheetDocumentId: Long
    ) {
        try {
            // Orders are requested for a window from one year before now to one year after, taken
            // at call time.
            val dateFrom = Calendar.getInstance().apply {
                add(Calendar.YEAR, -1)
            }
            val dateTo = Calendar.getInstance().apply {
                add(Calendar.YEAR, 1)
            }
            val onlineOrderContainerList = HttpUtils.safeApiCall {
                api.getOrganizationOnlineOrderContainerListByRouteSheetDocumentId(
                    organizationId = organizationId,
                    tradeObjectIds = tradeObjectIds,
                    routeSheetDocumentId = routeSheetDocumentId,
                    dateFrom = dateFrom.timeInMillis,
                    dateTo = dateTo.timeInMillis,
                ).await()
            }.getOrThrow()

            // Items are prepared before storing, so the saved document holds them prepared. A
            // failure stops the loop, and orders already inserted stay stored.
            onlineOrderContainerList.forEach {
                it.prepareItems()
                insert(it)
            }
        } catch (t: Throwable) {
            throw IllegalStateException(t.message.toString())
        }
    }

    suspend fun load(documentId: Long): OnlineOrderContainer {
        // A stored copy wins over the server, even one with local edits; the network is used only
        // when no row exists.
        val onlineOrder = dao.getById(documentId)
        if (onlineOrder != null) {
            return onlineOrder.document
        } else {
            // Unlike insert, failures here are not rewrapped and propagate as getOrThrow raises
            // them.
            return HttpUtils.safeApiCall {
                api.getOnlineOrderContainerByOnlineOrderId(documentId = documentId)
                    .await()
            }.getOrThrow().apply {
                prepareItems()
            }.apply {
                val entity = OnlineOrderEntity(
                    id = this.onlineOrder.id,
                    organizationId = this.onlineOrder.organizationId,
                    tradeObjectId = this.onlineOrder.tradeObjectId,
                    externalId = this.onlineOrder.externalId,
                    document = this,
                    edited = false,
                )
                dao.insertEntity(entity)
                logger.log(PlainUtils.toJson(entity, true), entity, true)
            }
        }
    }

}
