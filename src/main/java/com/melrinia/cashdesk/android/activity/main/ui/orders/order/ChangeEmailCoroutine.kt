package com.melrinia.cashdesk.android.activity.main.ui.orders.order

/**
 * Изменение email клиента онлайн-заказа.
 * @param viewModel [OnlineOrderViewModel], из которой вызывается команда
 * @param email email клиента
 */
internal class ChangeEmailCoroutine(
    private val viewModel: OnlineOrderViewModel,
    private val email: String,
) {

    /**
     * Shows the new email first, then reloads the order by orderId and stores it with the change.
     */
    suspend fun execute() {
        // сеттер сам уведомляет привязку данных об изменении
        viewModel.viewData.titleText = email
        val container = viewModel.onlineOrdersRepository.load(viewModel.orderId)
        // Throws if the loaded order has no client.
        container.client!!.changedEmail = email
        viewModel.onlineOrdersRepository.storeOnlineOrder(container, container.edited())
    }
}
