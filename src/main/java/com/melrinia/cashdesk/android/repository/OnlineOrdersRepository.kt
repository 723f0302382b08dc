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

/**
 * Wraps the online-order API for callers that take errors through callbacks, so failures are
 * reported rather than thrown.
 */
class OnlineOrdersRepository(
    val api: OnlineOrdersApi,
    val dao: OnlineOrdersDao,
    val receiptsRepository: ReceiptsRepository,
    val logger: Logger
) {

    /**
     * Moves every DISTRIBUTED order of the given login to REFUSED and sends them in one update.
     * onDone runs only if updateOrders did not report an error.
     */
    suspend fun cancelMyOrders(
        subStatusId: Long?,
        orgId: String,
        login: String?,
        onError: (String) -> Unit = {},
        onSuccess: (String) -> Unit = {},
        onDone: () -> Unit = {}
    ) {
        var hasErrors = false
        try {
            loadMy(
                orgId = orgId,
                onError = onError,
                onSuccess = onSuccess,
                login = login
            )
                .items
                .filter { it.onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED }
                .let { ordersList ->
                    ordersList
                        .map {
                            // The containers are changed in place, so the same list handed to
                            // updateOrders carries the new status. A null subStatusId keeps each
                            // order's existing substatus.
                            it.onlineOrder.currentStatusType = OnlineOrderStatusType.REFUSED
                            subStatusId?.let { subStatusId ->
                                it.onlineOrder.substatusId = subStatusId
                            }
                        }
                    updateOrders(ordersList as ArrayList<OnlineOrderContainer>, onError = {
                        onError(it)
                        hasErrors = true
                    })
                }
        } catch (e: Exception) {
            onError("Ошибка запроса перевода заказов в статус \"Отменен\"")
            hasErrors = false
        }
        if (!hasErrors) onDone()
    }

    /**
     * Returns true only when the call completes. Server and other failures both go to onError and
     * give false. A failure with no message is passed on as the text "null".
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
     * Returns null when PRINT_REPORTS_BY_NOMINEE_CASHIER is off. Otherwise it tries the stored
     * name, then the user's current orders, then finished orders. If a load throws, the error goes
     * to onError and whatever name was found so far is returned.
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
                        orgId = userContext.requiredOrgId(),
                        onError = onError,
                        onSuccess = onWarning,
                        login = userContext.login
                    ).items.sortedByDescending {
                        it.onlineOrder.currentStatus.dateAdded
                    }.forEach {
                        if (!it.onlineOrder.cashierName.isNullOrEmpty()) {
                            localCashier = it.onlineOrder.cashierName
                        }
                    }
                    // Finished orders are loaded only when no current order has a cashier name.
                    if (localCashier.isNullOrEmpty()) {
                        loadFinishedOrders(
                            orgId = userContext.requiredOrgId(),
                            onError = onError,
                            onWarning = onWarning,
                            flag = false,
                            login = userContext.login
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
}
