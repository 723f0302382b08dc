package com.melrinia.cashdesk.android.activity.main.ui.orders.order

/**
 * Изменение телефона клиента онлайн-заказа.
 * @param viewModel [OnlineOrderViewModel], из которой вызывается команда
 * @param phone телефон клиента
 */
internal class ChangePhoneCoroutine(
    private val viewModel: OnlineOrderViewModel,
    private val phone: String,
) {

    /**
     * Shows the new phone first, then reloads the order by orderId and stores it with the change.
     */
    suspend fun execute() {
        // сеттер сам уведомляет привязку данных об изменении
        viewModel.viewData.subtitleText = phone
        val container = viewModel.onlineOrdersRepository.load(viewModel.orderId)
        // Throws if the loaded order has no client.
        container.client!!.changedPhone = phone
        viewModel.onlineOrdersRepository.storeOnlineOrder(container, container.edited())
    }
}
