/*
 * Comparator that puts containers whose online order has a later delivery time first.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

class OnlineOrdersRepositorySortedByDescending2<T> : Comparator<OnlineOrderContainer> {
    override fun compare(a: OnlineOrderContainer, b: OnlineOrderContainer): Int {
        // Passing b before a reverses the natural ascending order.
        return compareValues(b.onlineOrder.deliveryTime, a.onlineOrder.deliveryTime)
    }
}
