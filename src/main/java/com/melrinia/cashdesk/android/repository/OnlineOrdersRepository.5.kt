package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.orders.Page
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
    private val logger: Logger,
) {

    // Fetches the user's orders from the server, applies the offline statuses to the local cache,
    // stores the new orders, and falls back to the cached list when the request fails.
    suspend fun loadMy(
        organizationId: String,
        pageSize: Long?,
        pageOffset: Long?,
        onError: (msg: String) -> Unit,
        onNoConnection: (msg: String) -> Unit,
        saveDbResult: Boolean = false,
        userLogin: String?,
    ): Page<OnlineOrderContainer> {
        try {
            // 1. Сначала прозвонимся по позициям из кэша, нужно ли их менять (пейджинг не влияет)
            dao.getByOrganizationId(organizationId).forEach { entity ->
                val changed = if (entity.document.offlineStatus == OfflineStatus.OFFLINE_REFUSE) {
                    changeStatus(
                        entity.id,
                        OnlineOrderStatusType.ACCEPTED,
                        null,
                        entity.document.statusInfo,
                    )
                } else if (entity.document.offlineStatus == OfflineStatus.OFFLINE_CANCELLATION) {
                    changeStatus(
                        entity.id,
                        OnlineOrderStatusType.REFUSED,
                        entity.document.offlineSubStatusId,
                        statusInfo = entity.document.statusInfo,
                    )
                } else return@forEach
                // The cached copy and its receipt are removed only if the status change succeeded
                // and saveDbResult is set, so a failed change is retried on the next call.
                if (changed && saveDbResult) {
                    dao.deleteById(entity.id)
                    receiptsRepository.deleteReceipt(entity.id)
                }
            }

            // 2. Запросим пачку заказов
            val orders = HttpUtils.safeApiCall { api.loadMy(organizationId, pageOffset, pageSize) }.data
            val newEntities = ArrayList<OnlineOrderEntity>()
            // 2.1 Подготовим позиции заказов
            orders.items.forEach { it.prepareItems() }
            // 2.2 Сверим каждый заказ с его копией в базе
            val checkedOrders = orders.items.map { container ->
                val entity = dao.getById(container.onlineOrder.id)
                // Копия из базы остаётся, пока по заказу есть чеки или отредактирован возврат
                if (entity != null && (receiptsRepository.hasUnloadedReceipts(container.onlineOrder.id)
                            || receiptsRepository.hasOpenReceipts(container.onlineOrder.id)
                            || (entity.document.onlineOrder.deliveryType == DeliveryType.RETURN && entity.edited))
                ) return@map entity.document
                // 2.3 Заблокированные и попавшие в окно показа заказы запишем заново, остальные уберём из базы
                if ((container.onlineOrder.endLockTime != null && container.onlineOrder.endLockTime!! > System.currentTimeMillis()) ||
                    isInWindow(container.onlineOrder.deliveryTime, container.onlineOrder.orderTime)
                ) {
                    newEntities.add(
                        OnlineOrderEntity(
                            container.onlineOrder.id,
                            container.onlineOrder.organizationId,
                            container.onlineOrder.tradeObjectId,
                            container.onlineOrder.externalId,
                            container, false
                        )
                    )
                } else if (entity != null && saveDbResult) {
                    dao.deleteById(container.onlineOrder.id)
                }
                container
            }
            // 2.4 Сохранить в бд
            if (saveDbResult) {
                // New entities are collected during the map and inserted in one batch, then each
                // is logged.
                dao.insertAll(newEntities)
                newEntities.forEach {
                    Logger.logOnlineOrder(
                        logger,
                        PlainUtils.buildOnlineOrderLog(it, true),
                        it, isStatus = true
                    )
                }
            }
            return orders
        } catch (throwable: Throwable) {
            Logger.logAlways(logger, throwable.stackTraceToString())

            // UnknownHostException is reported as no connection, everything else as an error. A
            // null message is passed on as the string "null".
            if (throwable is UnknownHostException) onNoConnection(throwable.message.toString())
            else {
                onError(throwable.message.toString())
            }
        }
        // Reached only when the request or processing above throws, since success returns earlier.
        // The cached list is filtered instead of being returned as is.
        val containers = dao.getByOrganizationId(organizationId).mapNotNull {
            // Orders with unloaded receipts are kept regardless of lock, window or status.
            if (receiptsRepository.hasUnloadedReceipts(it.id))
                return@mapNotNull it.document
            // A missing or past lock counts as unlocked. Such orders outside the window are
            // dropped and, with saveDbResult, deleted.
            if ((it.document.onlineOrder.endLockTime == null || it.document.onlineOrder.endLockTime!! < System.currentTimeMillis()) &&
                !isInWindow(it.document.onlineOrder.deliveryTime, it.document.onlineOrder.orderTime)) {
                if (saveDbResult) dao.deleteById(it.id)
                return@mapNotNull null
            }
            val forthcoming = listOf(
                OnlineOrderStatusType.DISTRIBUTED,
            )
            // Offline, only DISTRIBUTED orders assigned to userLogin with no pending offline
            // status change are shown. A null userLogin matches only a null
            // responsiblePersonLogin.
            if (it.document.onlineOrder.currentStatusType in forthcoming
                && it.document.offlineStatus != OfflineStatus.OFFLINE_REFUSE
                && it.document.offlineStatus != OfflineStatus.OFFLINE_CANCELLATION
                && userLogin == it.document.onlineOrder.responsiblePersonLogin
            ) {
                it.document
            } else null
        }
        return Page(containers)
    }

    /**
     * The window runs from the start of the day three days ago to the end of today, both bounds
     * exclusive. Delivery time takes precedence over order time.
     */
    private fun isInWindow(deliveryTime: Long?, orderTime: Long?): Boolean {
        // An order with neither time is never in the window.
        val mark = deliveryTime ?: orderTime ?: return false
        return mark > DateUtils.getStartOfDayDaysAgo(3).time &&
                mark < DateUtils.getEndOfTheDay()
    }

}
