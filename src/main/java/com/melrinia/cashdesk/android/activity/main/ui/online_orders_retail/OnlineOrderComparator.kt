package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder

/**
 * Orders online orders by time, earliest first: the delivery time when the order has one,
 * otherwise the time it was placed. Orders with neither come last.
 */
class OnlineOrderComparator : Comparator<OnlineOrder> {
    override fun compare(first: OnlineOrder, second: OnlineOrder): Int {
        val firstTime = first.deliveryTime ?: first.orderTime
        val secondTime = second.deliveryTime ?: second.orderTime
        return when {
            firstTime == null && secondTime == null -> 0
            firstTime == null -> 1
            secondTime == null -> -1
            else -> firstTime.compareTo(secondTime)
        }
    }
}
