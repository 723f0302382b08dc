/*
 * Supplies a comparator that treats two items as the same when equals reports them equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.ItemViewModel

private val CalretecViewModel.ItemViewModelEqualityComparator: ((ItemViewModel, ItemViewModel) -> Boolean)?
    get() = { oldItem, newItem -> oldItem == newItem } // equality check between both items
