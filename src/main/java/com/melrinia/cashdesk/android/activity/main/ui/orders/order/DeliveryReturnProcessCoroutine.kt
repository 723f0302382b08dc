/*
 * Chooses how a delivery return goes on, based on the order's payments. With no payments, it opens
 * the return dialog with only the order id. With several payments, it opens payment selection.
 * With one cash payment, it opens the return dialog with that payment's id. In the remaining cases
 * it posts an OrderPaymentInfo to paymentInfo for the observer to handle. Every navigation uses
 * the controller found from the given view.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.view.View

import androidx.navigation.findNavController

import com.melrinia.cashdesk.android.activity.MobileNavigationDirections
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.models.Event

/**
 * Обработка возврата доставки онлайн-заказа в зависимости от его платежей.
 * @param viewModel [OnlineOrderViewModel], из которой вызывается команда
 * @param view представление для поиска контроллера навигации
 */
internal class DeliveryReturnProcessCoroutine(
    private val viewModel: OnlineOrderViewModel,
    private val view: View,
) {

    fun execute() {
        val payments = viewModel.container.value?.onlineOrderPayments
        // A null payment list counts as empty, so this branch covers zero payments and two or more
        // payments.
        if (payments.isNullOrEmpty() || payments.size > 1) {
            // либо платежей нет, либо больше одного
            if (payments.isNullOrEmpty()) {
                //открывается диалог возврата доставки
                view.findNavController().navigate(
                    OnlineOrderFragmentDirections
                        .actionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog(
                            viewModel.container.value?.onlineOrder!!.id
                        )
                )
            } else {
                //открывается диалог выбора платежа заказа
                val paymentsNotPayments = payments.filter { it.paymentCompleted.not() }
                // Only payments that are not yet completed can be chosen. For example, with two
                // payments that are both completed, the list is empty and the picker would offer
                // nothing.
                if (paymentsNotPayments.isEmpty()) {
                    // A null payment id tells the observer that no particular payment applies.
                    viewModel.paymentInfo.postValue(Event(OnlineOrderViewModel.OrderPaymentInfo(null)))
                } else {
                    view.findNavController().navigate(
                        MobileNavigationDirections
                            .actionGlobalToChooseOnlineOrderPaymentDialog(
                                viewModel.container.value?.onlineOrder!!.id
                            )
                    )
                }
            }
        } else if (payments.size == 1) {
            //ровно один платёж
            val payment = payments.first()
            // Only a cash payment goes through the return dialog. Any other method posts its
            // payment id instead.
            if (payment.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                view.findNavController().navigate(
                    OnlineOrderFragmentDirections
                        .actionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog(
                            viewModel.container.value?.onlineOrder!!.id
                        ).setOrderPaymentId(payment.id.toString())
                )
            } else {
                // A non-cash single payment must have a non-null id here.
                viewModel.paymentInfo.postValue(
                    Event(
                        OnlineOrderViewModel.OrderPaymentInfo(
                            payment.id!!
                        )
                    )
                )
            }
        }
    }
}
