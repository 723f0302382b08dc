/*
 * Changes the online order's sub-status through the repository, keeping the order's current status
 * type. With no network it only posts an offline error. Repository errors reach errorMessage
 * through the callback. On success it updates and reposts the sub-items list. It needs the
 * container value, its currentStatusType and the subItems value to be non-null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order


import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils

/**
 * Смена подстатуса онлайн-заказа.
 * @param viewModel [OnlineOrderViewModel], из которой вызывается команда
 * @param subStatusId идентификатор подстатуса
 */
internal class ChangeSubStatusCoroutine(
    private val viewModel: OnlineOrderViewModel,
    private val subStatusId: Long,
) {

    suspend fun execute() {
        // The check runs before any repository call, so the order is never sent while offline.
        if (!PlainUtils.isNetworkAvailable(viewModel.context)) {
            viewModel.errorMessage.postValue(
                Event(
                    viewModel.context.getString(
                        R.string.error_changing_order_status_offline
                    )
                )
            )
            return
        }
        val result = viewModel.onlineOrdersRepository.changeStatus(
            viewModel.orderId,
            viewModel.container.value!!.onlineOrder.currentStatusType!!,
            subStatusId
        ) { viewModel.errorMessage.postValue(Event(it)) }
        if (result) {
            //после успешной смены обновляем состояние подпунктов
            val subItems = viewModel.subItems.value!!.content
            subItems.forEach {
                if (it.parentId != null) {
                    // The chosen sub-status's own children become unchecked and all other children
                    // become checked. For example, with subStatusId 7, a parentId of 7 gives false
                    // and a parentId of 3 gives true. Items with a null parentId keep their state.
                    it.checked = it.parentId != subStatusId
                }
            }
            viewModel.subItems.postValue(Event(subItems))
        }
    }
}
