/*
 * Keeps the cashdesk's online orders in step between the server API and the local database reached
 * through the DAO, and falls back to stored copies when a request fails. Most methods call the API
 * inside HttpUtils.safeApiCall and run prepareItems on each container they receive. Containers are
 * stored as OnlineOrderEntity rows, whose edited flag marks a local copy that was changed and
 * submitted. loadMy and loadFinishedOrders merge server lists with the cache: they keep local
 * copies while ReceiptsRepository reports receipts for an order, and they drop orders whose time
 * falls outside the window from DateUtils.getStartOfDayDaysAgo(3) to DateUtils.getEndOfTheDay().
 * Most failures go to caller callbacks, while insert, insertFromRouteSheet and storeOnlineOrder
 * rethrow them as IllegalStateException.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.util.Calendar
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.Page
import java.net.UnknownHostException
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.utils.DateUtils

/**
 * Every method uses the same API, DAO, receipt repository and logger, and the class keeps no
 * mutable state of its own between calls.
 */
class OnlineOrdersRepository(
    val api: OnlineOrdersApi,
    val dao: OnlineOrdersDao,
    val receiptsRepository: ReceiptsRepository,
    val logger: Logger
) {

    /**
     * Refuses all of the user's DISTRIBUTED orders in one batch update. The orders come from
     * loadMy with no paging. saveDbResult is left at false, so that call writes nothing to the
     * database, and a missing network makes it return cached orders while reporting through
     * onSuccess, which is passed in as onNoConnection. Each matching order gets REFUSED and, when
     * subStatusId is given, that sub-status. The orders are then sent through updateOrders.
     */
    suspend fun cancelMyOrders(
        subStatusId: Long?,
        orgId: String,
        login: String?,
        onError: (String) -> Unit = {},
        onSuccess: (String) -> Unit = {},
        onDone: () -> Unit = {}
    ) {
        // Only updateOrders' error callback sets this flag, and the flag alone decides whether
        // onDone runs at the end.
        var hasErrors = false
        try {
            loadMy(
                organizationId = orgId,
                pageSize = null,
                pageOffset = null,
                onError = onError,
                onNoConnection = onSuccess,
                userLogin = login
            )
                .items
                .filter { it.onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED }
                .let { ordersList ->
                    ordersList
                        .map {
                            // The status is changed on the order objects inside the list, so the
                            // update bodies built from ordersList below carry the new values; the
                            // result of map itself is discarded.
                            it.onlineOrder.currentStatusType = OnlineOrderStatusType.REFUSED
                            subStatusId?.let { subStatusId ->
                                it.onlineOrder.substatusId = subStatusId
                            }
                        }
                    // Even an empty filtered list is passed on as an empty batch. A failed update
                    // reports its message and sets hasErrors, so onDone is skipped.
                    updateOrders(ArrayList(ordersList.map { OrderUpdateBody.of(it) }), onError = {
                        onError(it)
                        hasErrors = true
                    })
                }
        } catch (e: Exception) {
            // Any exception thrown while loading the orders or building the bodies lands here and
            // is reported with a fixed message rather than the exception text.
            onError("Ошибка запроса перевода заказов в статус \"Отменен\"")
            hasErrors = false
        }
        if (!hasErrors) onDone()
    }

    /**
     * Sends one status change for the order, using the same id both in the path and as documentId.
     * Returns true when the response passes getOrThrow. Otherwise it passes the exception message
     * to onError and returns false. The local database is not touched here.
     */
    suspend fun changeStatus(
        id: Long,
        type: OnlineOrderStatusType,
        substatusId: Long? = null,
        declineMessage: String? = null,
        onError: (String) -> Unit = {}
    ): Boolean {
        return try {
            HttpUtils.safeApiCall {
                api.updateOnlineOrderStatus(
                    id = id,
                    status = OnlineOrderStatus(
                        documentId = id,
                        status = type,
                        substatusId = substatusId,
                        declineMessage = declineMessage
                    )
                ).await()
            }.getOrThrow()
            true
        } catch (e: ServerException) {
            onError(e.message.toString())
            false
        } catch (e: Throwable) {
            onError(e.message.toString())
            false
        }
    }

    /**
     * Returns the nominee cashier's name only when PRINT_REPORTS_BY_NOMINEE_CASHIER is on, and
     * null otherwise. The lookup tries the LOCAL_CASHIER_NAME pref first, then the user's orders
     * from loadMy, then finished orders. Each later step runs only while the name is still null or
     * empty. Any exception is shown through LoginUtils.showErrorMessage with onError, and whatever
     * name was found so far is returned.
     */
    suspend fun getLocalCashierName(
        prefs: Prefs,
        userContext: UserContext,
        onError: (String) -> Unit = {},
        onWarning: (String) -> Unit = {}
    ): String? {
        var localCashier: String? = null
        try {
            if (prefs.getBoolean(BoolPref.PRINT_REPORTS_BY_NOMINEE_CASHIER)){
                localCashier = prefs.getString(StringPref.LOCAL_CASHIER_NAME)
                if (localCashier.isNullOrEmpty()){
                    // The last non-empty cashier name in the sorted list is kept
                    loadMy(
                        organizationId = userContext.requiredOrgId(),
                        pageSize = null,
                        pageOffset = null,
                        onError = onError,
                        onNoConnection = onWarning,
                        userLogin = userContext.login
                    ).items.sortedByDescending {
                        // Orders are sorted newest first by status date, and each non-empty name
                        // overwrites the last one, so the oldest named order wins. For example,
                        // dates 30, 20 and 10 with names on 30 and 10 leave the name from 10.
                        it.onlineOrder.currentStatus.dateAdded
                    }.forEach {
                        if (!it.onlineOrder.cashierName.isNullOrEmpty()) {
                            localCashier = it.onlineOrder.cashierName
                        }
                    }
                    // deleteOldOrders is false, so this call only reads: loadFinishedOrders then
                    // neither saves nor deletes any row.
                    if (localCashier.isNullOrEmpty()) {
                        loadFinishedOrders(
                            orgId = userContext.requiredOrgId(),
                            onErrorLoading = onError,
                            onUnknownHost = onWarning,
                            deleteOldOrders = false,
                            currentUserName = userContext.login
                        ).sortedByDescending {
                            it.onlineOrder.currentStatus.dateAdded
                        }.forEach {
                            if ( !it.onlineOrder.cashierName.isNullOrEmpty() ) {
                                localCashier = it.onlineOrder.cashierName
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LoginUtils.showErrorMessage("Не удалось получить имя номинального кассира: ",e.message,onError)
        }
        return localCashier
    }


    /**
     * Stores a container received from the server. When a row with the same id exists, it is
     * updated through storeOnlineOrder and keeps its current edited flag, so a submitted local
     * edit stays marked. Otherwise a new row is inserted and logged as an insert. Any failure is
     * rethrown as IllegalStateException carrying only the message text.
     */
    suspend fun insert(container: OnlineOrderContainer) {
        try {
            val onlineOrder = dao.getById(container.onlineOrder.id)
            if (onlineOrder != null) {
                // Already stored: update it, keeping its edited flag
                storeOnlineOrder(container, submitted = onlineOrder.edited)
            } else {
                // New rows start with edited = false because they hold the server's version
                // unchanged.
                val entity = OnlineOrderEntity(
                    id = container.onlineOrder.id,
                    organizationId = container.onlineOrder.organizationId,
                    tradeObjectId = container.onlineOrder.tradeObjectId,
                    externalId = container.onlineOrder.externalId,
                    document = container,
                    edited = false,
                )
                dao.insertOne(entity)
                logger.logOnlineOrder(PlainUtils.buildOnlineOrderLog(entity, true), entity, true)
            }
        } catch (t: Throwable) {
            throw IllegalStateException(t.message.toString())
        }
    }


    /**
     * Fetches every order of a route sheet for the given trade objects and stores each one through
     * insert. The order search covers one year before and one year after the current moment.
     * Orders are inserted one by one, so a failure part way through leaves the earlier ones stored
     * before the exception is rethrown.
     */
    suspend fun insertFromRouteSheet(
        organizationId: String,
        tradeObjectIds: List<String>,
        routeSheetDocumentId: Long
    ) {
        try {
            // Both bounds are taken from the device clock at call time and sent as epoch
            // milliseconds.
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

            onlineOrderContainerList.forEach {
                it.prepareItems()
                insert(it)
            }
        } catch (t: Throwable) {
            throw IllegalStateException(t.message.toString())
        }
    }


    /**
     * Returns the stored document whenever one exists, whatever its edited flag, without asking
     * the server. Only a missing row, or a row without a document, causes a request. The fetched
     * container is then prepared, inserted with edited = false and logged. Errors from the request
     * are not caught here and reach the caller.
     */
    suspend fun load(documentId: Long): OnlineOrderContainer {
        val onlineOrder = dao.getById(documentId)
        if (onlineOrder?.document != null) {
            return onlineOrder.document!!
        } else {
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
                dao.insertOne(entity)
                logger.logOnlineOrder(PlainUtils.buildOnlineOrderLog(entity, true), entity, true)
            }
        }
    }



    /**
     * Unlike load(documentId), this version refreshes an unedited cached copy from the server on
     * every call. On success it stores the fresh copy with edited = false and returns it. On
     * failure it calls onError and returns the cached document, or null when nothing is stored.
     */
    suspend fun load(id: Long, onError: suspend (String) -> Unit): OnlineOrderContainer? {
        val cached = dao.getById(id)
        // An edited local copy is returned without requesting the server
        if (cached?.edited == true) {
            val log = PlainUtils.buildOnlineOrderLog(cached, false)
            logger.logOnlineOrder(log, cached, false)
            return cached.document
        }

        try {
            val document = HttpUtils.safeApiCall { api.getOnlineOrderContainer(id).await() }.getOrThrow()
            document.prepareItems()

            val documentEntity = OnlineOrderEntity(
                id = document.onlineOrder.id,
                organizationId = document.onlineOrder.organizationId,
                tradeObjectId = document.onlineOrder.tradeObjectId,
                externalId = document.onlineOrder.externalId,
                document = document,
                edited = false
            )

            dao.insertOne(documentEntity)

            val log = PlainUtils.buildOnlineOrderLog(documentEntity, true)
            logger.logOnlineOrder(log, documentEntity, true)

            return document
        } catch (e: ServerException) {
            onError(e.message.toString())
        } catch (e: Throwable) {
            onError(e.message.toString())
        }

        // Reached only after a failed request, so the value may be an older stored copy.
        return cached?.document
    }


    /**
     * Requests one page of available orders and prepares their items, but does not store them.
     * When the request fails, UnknownHostException goes to onOfflineError and every other error
     * goes to onError. The method then returns, as one unpaged list, all stored orders of the
     * organization whose offline status is OFFLINE_REFUSE.
     */
    suspend fun loadAvailable(
        organizationId: String,
        page: Long?,
        pageSize: Long?,
        onError: (String) -> Unit,
        onOfflineError: (String) -> Unit,
    ): Page<OnlineOrderContainer> {
        try {
            val pageContainer = HttpUtils.safeApiCall {
                // page counts from 1: page 3 with pageSize 20 gives offset 20 × 2 = 40. If either
                // value is null, the offset is 0 and pageSize is still sent as the limit.
                val offset = if (page != null && pageSize != null) {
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
            when (throwable) {
                is UnknownHostException -> onOfflineError(throwable.message.toString())
                else -> onError(throwable.message.toString())
            }
        }

        // Fall back to stored orders with the OFFLINE_REFUSE status
        val items = dao.getByOrganizationId(organizationId)
            .mapNotNull { it.document?.takeIf { d -> d.offlineStatus == OfflineStatus.OFFLINE_REFUSE } }

        return Page(items = items)
    }


    /**
     * Returns plain OnlineOrder objects for the given ids. Nothing is prepared or stored. A
     * failure reports the message and yields an empty list, the same result as an empty response.
     */
    suspend fun loadAvailable(
        organizationId: String,
        ids: List<String>,
        onError: (String) -> Unit,
    ): List<OnlineOrder> {
        try {
            return HttpUtils.safeApiCall { api.getOrganizationOnlineOrderList(organizationId, ids).await() }.getOrThrow()
        } catch (throwable: Throwable) {
            onError(throwable.message.toString())
        }

        return emptyList()
    }



    // Loads the finished orders from the server; on failure returns the matching local copies.
    suspend fun loadFinishedOrders(
        orgId: String,
        onErrorLoading: (String) -> Unit,
        onUnknownHost: (String) -> Unit,
        deleteOldOrders: Boolean,
        currentUserName: String?
    ): List<OnlineOrderContainer> {

        // Both bounds are strict. An order with neither a delivery time nor an order time counts
        // as outside the window, so it is never saved and may be deleted.
        fun OnlineOrder.isNotOlderThanThreeDays(): Boolean {
            // The delivery time takes precedence over the order time
            val time = deliveryTime ?: orderTime ?: return false
            return time.toLong() > DateUtils.getStartOfDayDaysAgo(3)
                .timeInMillis && time.toLong() < DateUtils.getEndOfTheDay()
        }

        // True only when the row has a document, its responsible login equals currentUserName, and
        // it is REFUSED, FINISHED or pending an offline cancellation. A row without a document
        // yields null, which the == true comparison turns into false.
        fun OnlineOrderEntity.isFinishedOrderToDisplayInList() = document?.run {
            onlineOrder.responsiblePersonLogin == currentUserName &&
                    (onlineOrder.currentStatusType == OnlineOrderStatusType.REFUSED
                            || onlineOrder.currentStatusType == OnlineOrderStatusType.FINISHED
                            || offlineStatus == OfflineStatus.OFFLINE_CANCELLATION)
        } == true

        // Positional arguments follow the entity's field order. The last argument is the edited
        // flag, here false, because the row holds the server's copy.
        fun OnlineOrderContainer.toEntity() = OnlineOrderEntity(
            onlineOrder.id,
            onlineOrder.organizationId,
            onlineOrder.tradeObjectId,
            onlineOrder.externalId,
            this,
            false
        )

        // result is filled only by the failure branch; the success branch returns mergedOrders
        // instead.
        val result = mutableListOf<OnlineOrderContainer>()
        val ordersToSave = mutableListOf<OnlineOrderEntity>()
        try {
            val remoteFinishedOrders = HttpUtils.safeApiCall {
                api.getFinishedOrders(orgId).await()
            }.getOrThrow()
            for (orderResult in remoteFinishedOrders) {
                orderResult.prepareItems()
            }
            // Each server order is resolved in order. An order not stored locally uses the server
            // copy and is saved if recent. A stored order with a receipt keeps the local copy. A
            // stored order with no open receipt that is not an edited return uses the server copy,
            // which is saved if recent or deleted when old and deleteOldOrders is set. Any other
            // stored order keeps the local copy. mapNotNull drops local rows that have no
            // document.
            val mergedOrders = remoteFinishedOrders.mapNotNull { orderResult ->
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
                    (localOrder.document?.onlineOrder?.deliveryType != DeliveryType.RETURN || !localOrder.edited)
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

            // With deleteOldOrders false, the collected ordersToSave are never written, so the
            // call changes nothing in the database.
            if (!deleteOldOrders) {
                return mergedOrders
            }
            // Rows are written only after the whole merge has finished, and each saved row is then
            // logged as an insert.
            dao.insertAll(ordersToSave)
            ordersToSave.forEach {
                val message = PlainUtils.buildOnlineOrderLog(it, true)
                logger.logOnlineOrder(message, it, true)
            }
            return mergedOrders
        } catch (ex: Throwable) {
            // On failure, the stack trace is always logged and the callback is chosen by exception
            // type. The list is then rebuilt from stored rows: rows with a receipt or a recent
            // time are returned if they pass the display check. Other rows are deleted only when
            // deleteOldOrders is set.
            logger.log(ex.stackTraceToString(), true)
            if (ex is UnknownHostException) {
                onUnknownHost(ex.message.toString())
            } else {
                onErrorLoading(ex.message.toString())
            }
            dao.getByOrganizationId(orgId).forEach {
                if (receiptsRepository.hasReceiptForOrder(it.id) ||
                    it.document?.onlineOrder?.isNotOlderThanThreeDays() == true
                ) {
                    if (it.isFinishedOrderToDisplayInList()) {
                        it.document?.let { document -> result.add(document) }
                    }
                } else if (deleteOldOrders) { // delete the old order
                    dao.deleteById(it.id)
                }
            }
        }
        return result
    }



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
                val changed = if (entity.document?.offlineStatus == OfflineStatus.OFFLINE_REFUSE) {
                    changeStatus(
                        entity.id,
                        OnlineOrderStatusType.ACCEPTED,
                        null,
                        entity.document?.statusInfo,
                    )
                } else if (entity.document?.offlineStatus == OfflineStatus.OFFLINE_CANCELLATION) {
                    changeStatus(
                        entity.id,
                        OnlineOrderStatusType.REFUSED,
                        entity.document?.offlineSubStatusId,
                        declineMessage = entity.document?.statusInfo,
                    )
                } else return@forEach
                // A row and its receipt are removed only when the server accepted the change and
                // saveDbResult is set. Otherwise the offline status stays on the row, so the next
                // loadMy call sends the change again.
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
                            || (entity.document?.onlineOrder?.deliveryType == DeliveryType.RETURN && entity.edited))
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
                    // An order outside both the lock and the window is still returned in the page;
                    // only its stored copy is deleted, and only when saveDbResult is set.
                    dao.deleteById(container.onlineOrder.id)
                }
                container
            }
            // 2.4 Сохранить в бд
            if (saveDbResult) {
                dao.insertAll(newEntities)
                newEntities.forEach {
                    Logger.logOnlineOrder(
                        logger,
                        PlainUtils.buildOnlineOrderLog(it, true),
                        it, isInsert = true
                    )
                }
            }
            // filterNotNull drops the local copies kept in step 2.2 that have no document.
            return Page(items = checkedOrders.filterNotNull())
        } catch (throwable: Throwable) {
            // The failure path logs the stack trace unconditionally and then builds the page from
            // the cache below.
            Logger.logAlways(logger, throwable.stackTraceToString())

            if (throwable is UnknownHostException) onNoConnection(throwable.message.toString())
            else {
                onError(throwable.message.toString())
            }
        }
        // Rows with unloaded receipts are always returned, without the status and login checks.
        // Other rows whose lock is absent or already ended and whose time is outside the window
        // are dropped, and deleted when saveDbResult is set. The rest are returned only if
        // DISTRIBUTED, not pending an offline refuse or cancellation, and assigned to userLogin.
        val containers = dao.getByOrganizationId(organizationId).mapNotNull {
            val document = it.document ?: return@mapNotNull null
            if (receiptsRepository.hasUnloadedReceipts(it.id))
                return@mapNotNull document
            if ((document.onlineOrder.endLockTime == null || document.onlineOrder.endLockTime!! < System.currentTimeMillis()) &&
                !isInWindow(document.onlineOrder.deliveryTime, document.onlineOrder.orderTime)) {
                if (saveDbResult) dao.deleteById(it.id)
                return@mapNotNull null
            }
            val forthcoming = listOf(
                OnlineOrderStatusType.DISTRIBUTED,
            )
            if (document.onlineOrder.currentStatusType in forthcoming
                && document.offlineStatus != OfflineStatus.OFFLINE_REFUSE
                && document.offlineStatus != OfflineStatus.OFFLINE_CANCELLATION
                && userLogin == document.onlineOrder.responsiblePersonLogin
            ) {
                document
            } else null
        }
        return Page(containers)
    }


    /**
     * Uses the same rule as loadFinishedOrders' local check. The delivery time is used when
     * present, otherwise the order time. Both window bounds are strict, and when both times are
     * null the result is false.
     */
    private fun isInWindow(deliveryTime: Long?, orderTime: Long?): Boolean {
        val mark = deliveryTime ?: orderTime ?: return false
        return mark > DateUtils.getStartOfDayDaysAgo(3).timeInMillis &&
                mark < DateUtils.getEndOfTheDay()
    }



    /**
     * Locks the orders for key on the server until one day from now. Returns true on success.
     * Otherwise it passes the exception message to onError and returns false. Only Exception is
     * caught here, not every Throwable. The local database is not touched.
     */
    suspend fun lockOrders(
        key: String,
        onError: (errorText: String) -> Unit
    ): Boolean {
        return try {
            HttpUtils.safeApiCall {
                // The lock is held for one day
                val until: Long = System.currentTimeMillis() + 24 * 3600 * 1000
                api.lockOrders(key, until).await()
            }.checkSuccess() // throws if the call failed
            true
        } catch (e: Exception) {
            onError(e.message!!)
            false
        }
    }


    /**
     * Runs the server search by phone, status list and cashbox key, and prepares each result
     * without storing it. Any failure is reported through onError and yields an empty list.
     */
    suspend fun searchOrders(
        searchPhone: String,
        orderStatuses: List<String>,
        searchCashboxUkey: String,
        onError: (errorText: String) -> Unit
    ): List<OnlineOrderContainer> {
        return try {
            val ordersContainerWithLE = HttpUtils.safeApiCall {
                api.search(
                    searchPhone,
                    orderStatuses,
                    searchCashboxUkey
                ).await()
            }
            val ordersContainer = ordersContainerWithLE.getOrThrow()
            ordersContainer.forEach {
                it.prepareItems()

            }
            ordersContainer
        } catch (t: Throwable) {
            onError(t.message.toString())
            emptyList()
        }

    }


    /**
     * Orders of the organization whose number (external id) contains [number], searched among the
     * available pool and the cashier's own orders; with trade objects given, only orders of those
     * trade objects are kept. A failure is reported through onError and yields an empty list.
     */
    suspend fun searchOrdersByNumber(
        orgId: String,
        tradeObjects: List<String>,
        number: String,
        onError: (errorText: String) -> Unit
    ): List<OnlineOrderContainer> {
        return try {
            // Both requests must succeed; a failure in either one sends its message to onError and
            // the method returns nothing.
            val available = HttpUtils.safeApiCall { api.getAvailableOrders(orgId, null, null).await() }.getOrThrow()
            // An order present in both lists keeps its copy from the available list, because that
            // list comes first when the two are joined. A null externalId becomes "", so an empty
            // number matches every order. Only the orders that remain are prepared. For example,
            // number "12" matches "A-1203" but not "A-1023".
            val my = HttpUtils.safeApiCall { api.getMyOrders(orgId, null, null).await() }.getOrThrow()
            (available.items + my.items)
                .distinctBy { it.onlineOrder.id }
                .filter { tradeObjects.isEmpty() || it.onlineOrder.tradeObjectId in tradeObjects }
                .filter { it.onlineOrder.externalId.orEmpty().contains(number) }
                .onEach { it.prepareItems() }
        } catch (t: Throwable) {
            onError(t.message.toString())
            emptyList()
        }
    }


    /**
     * Releases the server lock for key by sending a null time. Only after the server accepts does
     * it call dao.deleteEditedNot with the same key. Returns false through onError if either step
     * throws an Exception.
     */
    suspend fun unlockOrders(
        key: String,
        onError: (errorText: String) -> Unit
    ): Boolean {
        return try {
            // A null lock time releases the lock
            HttpUtils.safeApiCall {
                api.lockOrders(key, null).await()
            }.checkSuccess()
            dao.deleteEditedNot(key)
            true
        } catch (e: Exception) {
            onError(e.message!!)
            false
        }
    }



    /**
     * Sends all update bodies in one request and returns true when the response passes getOrThrow.
     * The local rows are not updated here.
     */
    suspend fun updateOrders(orders: ArrayList<OrderUpdateBody>, onError: (String) -> Unit): Boolean {
        return try {
            val response = HttpUtils.safeApiCall { api.updateOrdersInfo(orders).await() }
            response.getOrThrow()
            true
        } catch (exception: Throwable) {
            onError(exception.message.toString())
            false
        }
    }


    /**
     * Saves the container on the server under the given id, then writes it locally with dao.update
     * and logs the write as an update. If the local write fails, the method reports the error and
     * returns false, although the server has already accepted the change.
     */
    suspend fun updateOnlineOrder(id: Long, onlineOrderContainer: OnlineOrderContainer, onError: (String) -> Unit): Boolean {
        return try {
            HttpUtils.safeApiCall { api.updateOnlineOrderContainer(id, onlineOrderContainer).await() }.getOrThrow()
            // The order was accepted by the server, so it is stored locally as submitted
            val entity = OnlineOrderEntity(onlineOrderContainer.onlineOrder.id, onlineOrderContainer.onlineOrder.organizationId, onlineOrderContainer.onlineOrder.tradeObjectId, onlineOrderContainer.onlineOrder.externalId, onlineOrderContainer, true)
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
     * Writes the container only to the local database, through dao.update, with submitted stored
     * as the edited flag. insert uses it to refresh an existing row while keeping its flag.
     * Failures are rethrown as IllegalStateException carrying only the message.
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
