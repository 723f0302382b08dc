/*
 * Wraps the Valvotra payment service for the cash desk: it creates terminal orders, checks their
 * status, cancels or refunds them, and mirrors each order in a local table. Every remote call goes
 * through HttpUtils.safeApiCall and requireBody, and then the local row in valvotraOrdersDao is
 * inserted or updated from the response. The sub-partner login and the "valid" flag both come from
 * the VALVOTRA_PLUGIN organization property, stored as a JSON string map. The UUID saved with an
 * order when it is created is sent again on later status, cancel and refund calls for that order,
 * so an order needs a local row before those calls can succeed.
 */
package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.ValvotraOrdersDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.ValvotraApi
import com.melrinia.cashdesk.android.rest.bean.valvotra.cancel.CancelOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.CreateTerminalOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.OrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.SubPartnerInfo
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.Item
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.Param
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundRequest
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.math.BigDecimal
import java.util.UUID

/**
 * All methods act on the organization given by userContext.requiredOrgId(), so an organization
 * must be selected before any call.
 */
class ValvotraRepository(
    private val context: Context,
    val userContext: UserContext,
    private val valvotraApi: ValvotraApi,
    private val organizationPropertiesDao: OrganizationPropertiesDao,
    val valvotraOrdersDao: ValvotraOrdersDao,
    private val receiptsDao: ReceiptsDao,
    private val prefs: Prefs
) {
    /**
     * Returns true only when the plugin JSON holds the string "true" under "valid"; a boolean true
     * or any other text counts as not connected.
     */
    suspend fun isValvotraPluginConnected(): Boolean {
        val pluginInfo = organizationPropertiesDao.getProperty(
            userContext.requiredOrgId(),
            OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name
        )?.value
        val map = PlainUtils.parseJsonMap(pluginInfo, String::class.java, String::class.java)
        return map["valid"] == "true"
    }

    suspend fun createTerminalOrder(
        amount: BigDecimal,
        onError: (String) -> Unit,
        onSuccess: (ValvotraOrderEntity) -> Unit
    ) {
        try {
            // Both bounds are inclusive: 300 and 30000 pass, while 299.99 or 30000.01 throws. The
            // catch below turns the thrown localized message into an onError call, and no request
            // is sent.
            if (amount < BigDecimal(300)) {
                throw IllegalStateException(context.getString(R.string.valvotra_error_small_amount))
            }
            if (amount > BigDecimal(30_000)) {
                throw IllegalStateException(context.getString(R.string.valvotra_error_large_amount))
            }
            val subPartnerLogin = getSubPartnerLogin()
            // Each new order gets its own UUID, which is stored in the entity and reused for every
            // later call about this order.
            val uuid = UUID.randomUUID().toString()
            // A missing terminal id is sent and stored as an empty string.
            val terminalId = prefs.getString(StringPref.TERMINAL_ID) ?: ""
            val response = HttpUtils.safeApiCall {
                valvotraApi.createTerminalOrder(
                    userContext.requiredOrgId(),
                    uuid,
                    CreateTerminalOrderRequest(
                        SubPartnerInfo(subPartnerLogin),
                        OrderRequest(amount, false),
                        terminalId
                    )
                ).await()
            }.requireBody()
            // The server's order id becomes the local primary key, and the status starts as
            // CREATED whatever the response says. onSuccess runs only after the insert, so the
            // caller can look the order up at once.
            val entity = ValvotraOrderEntity(
                id = response.order.id,
                organizationId = userContext.requiredOrgId(),
                uuid = uuid,
                terminalId = terminalId,
                subPartnerLogin = subPartnerLogin,
                status = ValvotraOrderStatus.CREATED,
                date = System.currentTimeMillis(),
                amount = amount,
                redirectUrl = response.redirectUrl
            )
            valvotraOrdersDao.insert(entity)
            onSuccess(entity)
        } catch (exception: Exception) {
            // If the exception has no message, Kotlin's null.toString() passes the text "null" to
            // onError.
            onError(exception.message.toString())
        }
    }

    suspend fun getOrderStatus(
        orderId: String,
        onError: (String) -> Unit,
        onSuccess: (status: ValvotraOrderStatus) -> Unit
    ) {
        try {
            // The !! makes an order with no local row, or with no stored UUID, throw
            // NullPointerException; the catch sends that to onError, and no request is made.
            val storedOrder = valvotraOrdersDao.findById(orderId)!!
            val resp = HttpUtils.safeApiCall {
                valvotraApi.getOrderInfo(orderId, userContext.requiredOrgId(), storedOrder.uuid!!).await()
            }.requireBody()
            // The row is written only when the server status differs, which avoids a needless
            // database write on repeated polling.
            if (storedOrder.status != resp.order.status) {
                valvotraOrdersDao.update(
                    storedOrder.copy(status = resp.order.status)
                )
            }
            onSuccess.invoke(resp.order.status)
        } catch (exception: Exception) {
            onError.invoke(exception.message.toString())
        }
    }

    /**
     * Looks in the local table first. If the order is not there, it fetches it from the server and
     * stores a new row built from the response, with a fresh UUID, the current terminal and login,
     * and an empty redirect URL. Any failure returns null instead of throwing.
     */
    suspend fun findOrderForRefund(orderId: String): ValvotraOrderEntity? {
        val localOrder = valvotraOrdersDao.findOrderById(orderId)
        if (localOrder != null) {
            return localOrder
        } else {
            try {
                val subPartnerLogin = getSubPartnerLogin()
                val uuid = UUID.randomUUID().toString()
                val terminalId = prefs.getString(StringPref.TERMINAL_ID) ?: ""
                val response = HttpUtils.safeApiCall {
                    valvotraApi.getOrderInfo(orderId, userContext.requiredOrgId(), uuid)
                        .await()
                }.requireBody()
                val entity = ValvotraOrderEntity(
                    id = orderId,
                    organizationId = userContext.requiredOrgId(),
                    uuid = uuid,
                    terminalId = terminalId,
                    subPartnerLogin = subPartnerLogin,
                    status = response.order.status,
                    date = DateUtils.isoStringToTimestamp(response.order.date),
                    amount = response.order.amount,
                    redirectUrl = ""
                )
                valvotraOrdersDao.insert(entity)
                return entity
            } catch (exception: Exception) {
                return null
            }
        }
    }

    /**
     * Refunds the receipt's items against the stored order. On success the order is marked
     * REFUNDED, with the refund time and the total reported by the server. Any failure, including
     * a missing order, a missing receipt or a null UUID, calls onError without details.
     */
    suspend fun refundOrder(
        orderId: String,
        refundedReceiptId: Long,
        reason: String,
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        try {
            val storedOrder = valvotraOrdersDao.findById(orderId)!!
            val storedReceipt = receiptsDao.findReceiptById(refundedReceiptId)!!
            // Each receipt line becomes one refund item, made of its total price (priceForAll) and
            // its name.
            val items = storedReceipt.receipt.items.map { Item(it.priceForAll, it.name) }
            // The stored sub-partner login is sent as MID and the stored terminal id as TID.
            val params = listOf(
                Param("MID", storedOrder.subPartnerLogin),
                Param("TID", storedOrder.terminalId)
            )
            val resp = HttpUtils.safeApiCall {
                valvotraApi.refundOrder(
                    orderId,
                    userContext.requiredOrgId(),
                    storedOrder.uuid!!,
                    RefundOrderRequest(
                        com.melrinia.cashdesk.android.rest.bean.valvotra.refund.OrderRequest(
                            refund = RefundRequest(
                                reasonType = "client",
                                items = items,
                                params = params,
                                reason = reason
                            )
                        )
                    )
                ).await()
            }.requireBody()
            valvotraOrdersDao.update(
                storedOrder.copy(
                    status = ValvotraOrderStatus.REFUNDED,
                    refundDate = System.currentTimeMillis(),
                    refundAmount = resp.refund.totalRefundedAmount
                )
            )
            onSuccess.invoke()
        } catch (ex: Exception) {
            onError.invoke()
        }
    }

    /**
     * Cancels with the reason "shop" and then copies the status returned by the server into the
     * local row, but only if that status differs from the stored one.
     */
    suspend fun cancelOrder(
        orderId: String,
        onError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        try {
            val storedOrder = valvotraOrdersDao.findById(orderId)!!
            val resp = HttpUtils.safeApiCall {
                valvotraApi.cancelOrder(
                    orderId, userContext.requiredOrgId(), storedOrder.uuid!!,
                    CancelOrderRequest("shop")
                ).await()
            }.requireBody()
            if (storedOrder.status != resp.status) {
                valvotraOrdersDao.update(storedOrder.copy(status = resp.status))
            }
            onSuccess.invoke()
        } catch (exception: Exception) {
            onError.invoke(exception.message.toString())
        }
    }

    /**
     * Reads "login" from the same plugin JSON map and returns an empty string when that key is
     * absent.
     */
    private suspend fun getSubPartnerLogin(): String {
        val property = organizationPropertiesDao.getProperty(
            userContext.requiredOrgId(),
            OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name
        )?.value
        val map =
            PlainUtils.parseJsonMap(property, String::class.java, String::class.java)
        return map["login"] as String? ?: ""
    }

}
