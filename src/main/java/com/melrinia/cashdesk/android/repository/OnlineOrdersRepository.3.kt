package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.net.UnknownHostException

class OnlineOrdersRepository(
    private val api: OnlineOrdersApi,
    private val dao: OnlineOrdersDao,
    private val receiptsRepository: ReceiptsRepository,
    private val logger: Logger,
) {

    suspend fun load(id: Long, onError: suspend (String) -> Unit): OnlineOrderContainer? {
        val cached = dao.getById(id)
        // An edited local copy is returned without requesting the server
        if (cached?.edited == true) {
            val log = PlainUtils.buildOnlineOrderLog(cached, false)
            logger.logOnlineOrder(log, cached, false)
            return cached.document
        }

        try {
            val document = HttpUtils.safeApiCall { documentRequest(id) }.getOrThrow()
            // Prepared before being stored, so the cached and returned document are the same
            // prepared object.
            document.prepareItems()

            val documentEntity = OnlineOrderEntity(
                id = document.onlineOrder.id,
                organizationId = document.onlineOrder.organizationId,
                tradeObjectId = document.onlineOrder.tradeObjectId,
                externalId = document.onlineOrder.externalId,
                document = document,
                edited = false
            )

            // The fresh copy is stored with edited false, so later loads keep asking the server
            // until it is edited locally.
            dao.insertOne(documentEntity)

            val log = PlainUtils.buildOnlineOrderLog(documentEntity, true)
            logger.logOnlineOrder(log, documentEntity, true)

            return document
        } catch (e: ServerException) {
            // A null message reaches the callback as the text "null".
            onError(e.message.toString())
        } catch (e: Throwable) {
            onError(e.message.toString())
        }

        // When the request fails, an unedited cached copy is still returned, or null if the order
        // was never stored.
        return cached?.document
    }

    suspend fun loadAvailable(
        organizationId: String,
        page: Long?,
        pageSize: Long?,
        onError: (String) -> Unit,
        onOfflineError: (String) -> Unit,
    ): Page<OnlineOrderContainer> {
        try {
            val pageContainer = HttpUtils.safeApiCall {
                val offset = if (page != null && pageSize != null) {
                    // Pages are counted from 1, so page 3 with pageSize 20 gives offset 40;
                    // without both values the request starts at offset 0.
                    pageSize * (page - 1L)
                } else {
                    0L
                }

                api.getAvailableOrders(
                    vchDataContour = organizationId,
                    limit = pageSize,
                    offset = offset
                ).await()
            }.getOrThrow()

            pageContainer.items.forEach { it.prepareItems() }

            return pageContainer
        } catch (throwable: Throwable) {
            // Both error kinds fall through to the stored orders below; only the callback differs,
            // and a missing host is reported as offline.
            when (throwable) {
                is UnknownHostException -> onOfflineError(throwable.message.toString())
                else -> onError(throwable.message.toString())
            }
        }

        // Fall back to stored orders with the OFFLINE_REFUSE status
        val items = dao.getByOrganizationId(organizationId)
            .mapNotNull { it.document.takeIf { d -> d.offlineStatus == OfflineStatus.OFFLINE_REFUSE } }

        return Page(items = items)
    }

    suspend fun loadAvailable(
        organizationId: String,
        ids: List<String>,
        onError: (String) -> Unit,
    ): List<OnlineOrder> {
        try {
            return HttpUtils.safeApiCall { availableOrdersRequest(organizationId, ids) }.getOrThrow()
        } catch (throwable: Throwable) {
            onError(throwable.message.toString())
        }

        // Failure yields an empty list.
        return emptyList()
    }

}
