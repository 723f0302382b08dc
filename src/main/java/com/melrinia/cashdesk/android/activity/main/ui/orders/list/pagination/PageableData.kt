/*
 * Carries one batch of list rows, possibly null, plus whether more rows remain.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination

import com.melrinia.cashdesk.android.models.ItemViewModel

class PageableData(
    items: ArrayList<ItemViewModel>?,
    val hasMore: Boolean
) {
    val items: List<ItemViewModel>? = items
}
