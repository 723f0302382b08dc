/*
 * Orders online order items by description with compareValues; both arguments must be
 * OnlineOrderItem or the cast throws.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem

class OnlineOrderItemDescriptionComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = compareValues(
        (a as OnlineOrderItem).description,
        (b as OnlineOrderItem).description
    )
}
