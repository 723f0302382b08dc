package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.utils.HttpUtils

class OnlineOrdersRepository(
    private val api: OnlineOrdersApi,
    private val dao: OnlineOrdersDao,
    private val receiptsRepository: ReceiptsRepository,
    private val logger: Logger
    ) {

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

    suspend fun searchOrders(
        searchPhone: String,
        orderStatuses: List<String>,
        searchCashboxUkey: String,
        onError: (errorText: String) -> Unit
    ): List<OnlineOrderContainer> {
        // Any failure is reported through onError and yields an empty list, so an empty result can
        // mean an error or no matches.
        return try {
            val ordersContainerWithLE = HttpUtils.safeApiCall {
                api.search(
                    searchPhone,
                    orderStatuses,
                    searchCashboxUkey
                ).await()
            }
            val ordersContainer = ordersContainerWithLE.getOrThrow()
            // Every order gets prepareItems() before being returned.
            ordersContainer.forEach {
                it.prepareItems()

            }
            ordersContainer
        } catch (t: Throwable) {
            onError(t.message.toString())
            emptyList()
        }

    }

    suspend fun unlockOrders(
        key: String,
        onError: (errorText: String) -> Unit
    ): Boolean {
        return try {
            // A null lock time releases the lock
            HttpUtils.safeApiCall {
                api.lockOrders(key, null).await()
            }.checkSuccess()
            // Local records for this key are deleted only after the server confirms the unlock, so
            // a failed unlock keeps them.
            dao.deleteEditedNot(key)
            true
        } catch (e: Exception) {
            onError(e.message!!)
            false
        }
    }

}
