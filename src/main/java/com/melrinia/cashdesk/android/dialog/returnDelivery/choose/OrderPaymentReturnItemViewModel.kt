/*
 * Wraps one online order payment as a list row for the payment-return list, pairing it with its
 * item layout and a zero label.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.models.ItemViewModel

data class OrderPaymentReturnItemViewModel(
    val item: OnlineOrderPayment
): ItemViewModel {

    override val layoutId = R.layout.item_layout_order_payment_return_item

    override val label = 0

}
