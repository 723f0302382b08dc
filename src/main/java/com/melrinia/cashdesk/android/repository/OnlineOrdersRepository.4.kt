package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.net.UnknownHostException

class OnlineOrdersRepository(
    private val api: OnlineOrdersApi,
    private val dao: OnlineOrdersDao,
    private val receiptsRepository: ReceiptsRepository,
    private val logger: Logger
) {

    // Loads the finished orders from the server; on failure returns the matching local copies.
    suspend fun loadFinishedOrders(
        orgId: String,
        onErrorLoading: (String) -> Unit,
        onUnknownHost: (String) -> Unit,
        deleteOldOrders: Boolean,
        currentUserName: String?
    ): List<OnlineOrderContainer> {

        fun OnlineOrder.isNotOlderThanThreeDays(): Boolean {
            // The delivery time takes precedence over the order time
            val time = deliveryTime ?: orderTime ?: return false
            // An order counts as recent from the start of the day three days ago up to the end of
            // today, both bounds exclusive. If today is the 10th, orders timed from the 7th
            // through the 10th qualify.
            return time.toLong() > DateUtils.getStartOfDayDaysAgo(3)
                .time && time.toLong() < DateUtils.getEndOfTheDay()
        }

        fun OnlineOrderEntity.isFinishedOrderToDisplayInList() = document.run {
            // Only orders assigned to the current user are listed. A null user name matches only
            // orders whose login is also null.
            onlineOrder.responsiblePersonLogin == currentUserName &&
                    (onlineOrder.currentStatusType == OnlineOrderStatusType.REFUSED
                            || onlineOrder.currentStatusType == OnlineOrderStatusType.FINISHED
                            || offlineStatus == OfflineStatus.OFFLINE_CANCELLATION)
        }

        fun OnlineOrderContainer.toEntity() = OnlineOrderEntity(
            onlineOrder.id,
            onlineOrder.organizationId,
            onlineOrder.tradeObjectId,
            onlineOrder.externalId,
            this,
            false
        )

        val result = mutableListOf<OnlineOrderContainer>()
        val ordersToSave = mutableListOf<OnlineOrderEntity>()
        try {
            val remoteFinishedOrders = HttpUtils.safeApiCall {
                api.getFinishedOrders(orgId).await()
            }.getOrThrow()
            for (orderResult in remoteFinishedOrders) {
                orderResult.prepareItems()
            }
            remoteFinishedOrders.map { orderResult ->
                val onlineOrder = orderResult.onlineOrder
                val localOrder = dao.getById(onlineOrder.id)
                if (localOrder == null) {
                    if (onlineOrder.isNotOlderThanThreeDays()) {
                        ordersToSave.add(orderResult.toEntity())
                    }
                    orderResult
                } else if (receiptsRepository.hasReceiptForOrder(onlineOrder.id)) {
                    localOrder.document
                } else if (!receiptsRepository.hasOpenReceiptForOrder(onlineOrder.id) &&
                    (localOrder.document.onlineOrder.deliveryType != DeliveryType.RETURN || !localOrder.edited)
                ) {
                    if (onlineOrder.isNotOlderThanThreeDays()) {
                        ordersToSave.add(orderResult.toEntity())
                    } else if (deleteOldOrders) {
                        dao.deleteById(onlineOrder.id)
                    }
                    orderResult
                } else {
                    localOrder.document
                }
            }

            // Queued orders are written to the database only when deleteOldOrders is true.
            if (!deleteOldOrders) {
                return remoteFinishedOrders
            }
            dao.insertAll(ordersToSave)
            ordersToSave.forEach {
                val message = PlainUtils.buildOnlineOrderLog(it, true)
                logger.logOnlineOrder(message, it, true)
            }
            return remoteFinishedOrders
        } catch (ex: Throwable) {
            logger.log(ex.stackTraceToString(), true)
            // A failed host lookup is reported through its own callback.
            if (ex is UnknownHostException) {
                onUnknownHost(ex.message.toString())
            } else {
                onErrorLoading(ex.message.toString())
            }
            // Orders with a receipt are kept whatever their age. Old orders without one are
            // deleted only when deleteOldOrders is true.
            dao.getByOrganizationId(orgId).forEach {
                if (receiptsRepository.hasReceiptForOrder(it.id) ||
                    it.document.onlineOrder.isNotOlderThanThreeDays()
                ) {
                    if (it.isFinishedOrderToDisplayInList()) {
                        result.add(it.document)
                    }
                } else if (deleteOldOrders) { // delete the old order
                    dao.deleteById(it.id)
                }
            }
        }
        return result
    }

}
