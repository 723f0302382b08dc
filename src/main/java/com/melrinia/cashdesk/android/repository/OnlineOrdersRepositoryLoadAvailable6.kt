package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import retrofit2.Response

/**
 * Загружает список онлайн заказов ([OnlineOrder]) организации с сервера.
 */
internal suspend fun loadAvailable6(repository: OnlineOrdersRepository,
                                    cashier: String, statuses: List<String>): Response<List<OnlineOrder>> =
    repository.api.getOrganizationOnlineOrderList(cashier, statuses).await()
