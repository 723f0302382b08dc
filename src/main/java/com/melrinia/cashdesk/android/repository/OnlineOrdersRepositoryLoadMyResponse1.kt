package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import retrofit2.Response

/**
 * Загружает страницу заказов кассира ([cashier]) с сервера.
 */
internal suspend fun loadMyResponse1(repository: OnlineOrdersRepository,
        cashier: String,
        limit: Long?,
        page: Long?
    ): Response<Page<OnlineOrderContainer>> {
        val localLimit = limit ?: 150L
        // Pages start at 1: limit 20, page 3 gives offset 40. With only page set, the offset
        // uses localLimit of 150.
        val offset = if (page != null) localLimit * (page - 1) else 0L
        return repository.api.getMyOrders(cashier, localLimit, offset).await()

}
