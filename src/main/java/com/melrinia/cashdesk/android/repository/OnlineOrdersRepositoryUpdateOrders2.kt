package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import retrofit2.Response

/**
 * Отправляет обновленные онлайн заказы ([OnlineOrderContainer]) на сервер.
 */
internal suspend fun updateOrders2(repository: OnlineOrdersRepository,
                                   orders: List<OnlineOrderContainer>): Response<Void> =
    repository.api.updateOnlineOrders(orders).await()
