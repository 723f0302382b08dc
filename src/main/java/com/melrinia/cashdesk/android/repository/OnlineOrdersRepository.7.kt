package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils

class OnlineOrdersRepository(
    private val api: OnlineOrdersApi,
    private val dao: OnlineOrdersDao,
    private val receiptsRepository: ReceiptsRepository,
    private val logger: Logger
) {

    suspend fun updateOrders(orders: ArrayList<OrderUpdateBody>, onError: (String) -> Unit): Boolean {
        return try {
            val response = HttpUtils.safeApiCall { api.updateOrdersInfo(orders).await() }
            // getOrThrow turns a failed call into an exception so the catch below reports it. A
            // null message reaches onError as the text "null".
            response.getOrThrow()
            true
        } catch (exception: Throwable) {
            onError(exception.message.toString())
            false
        }
    }

    suspend fun updateOnlineOrder(id: Long, onlineOrderContainer: OnlineOrderContainer, onError: (String) -> Unit): Boolean {
        return try {
            HttpUtils.safeApiCall { api.updateOnlineOrderContainer(id, onlineOrderContainer).await() }.getOrThrow()
            // The order was accepted by the server, so it is stored locally as submitted
            val entity = OnlineOrderEntity(onlineOrderContainer.onlineOrder.id, onlineOrderContainer.onlineOrder.organizationId, onlineOrderContainer.onlineOrder.tradeObjectId, onlineOrderContainer.onlineOrder.externalId, onlineOrderContainer, true)
            // This runs only after the server call succeeded, so a rejected update leaves the
            // local row unchanged. The log entry is written only if update does not throw.
            dao.update(entity).also {
                logger.logOnlineOrder(PlainUtils.buildOnlineOrderLog(entity, false), entity, false)
            }
            true
        } catch (exception: Throwable) {
            onError(exception.message.toString())
            false
        }
    }

    /**
     * Unlike the methods above, this one has no callback: any failure is rethrown to the caller as
     * an IllegalStateException.
     */
    suspend fun storeOnlineOrder(onlineOrderContainer: OnlineOrderContainer, submitted: Boolean) {
        try {
            val entity = OnlineOrderEntity(onlineOrderContainer.onlineOrder.id, onlineOrderContainer.onlineOrder.organizationId, onlineOrderContainer.onlineOrder.tradeObjectId, onlineOrderContainer.onlineOrder.externalId, onlineOrderContainer, submitted)
            dao.update(entity).also {
                logger.logOnlineOrder(PlainUtils.buildOnlineOrderLog(entity, false), entity, false)
            }
        } catch (exception: Throwable) {
            throw IllegalStateException(exception.message.toString())
        }
    }
}
