package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import retrofit2.Response

/**
 * Загружает онлайн заказ ([OnlineOrderContainer]) по [id] с сервера.
 */
internal suspend fun loadDocument3(repository: OnlineOrdersRepository, id: Long): Response<OnlineOrderContainer> =
    repository.api.getOnlineOrderContainer(id).await()
