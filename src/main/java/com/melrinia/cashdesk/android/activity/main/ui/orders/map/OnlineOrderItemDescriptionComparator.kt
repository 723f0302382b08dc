/*
 * Orders OnlineOrderItem values by description, with null descriptions first; an argument of any
 * other type fails the cast.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import java.util.Comparator

class OnlineOrderItemDescriptionComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(
        a = (a as OnlineOrderItem).description,
        b = (b as OnlineOrderItem).description
    )
}
