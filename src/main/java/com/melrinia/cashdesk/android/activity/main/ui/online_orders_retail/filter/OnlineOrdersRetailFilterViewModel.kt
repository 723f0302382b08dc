/*
 * Reads the selected online-order status codes from saved state. It then sets the accepted and
 * distributed view flags according to whether those codes are in the list, and notifies the
 * bindings at once so the screen opens showing them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.models.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

@HiltViewModel
class OnlineOrdersRetailFilterViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel() {
    val viewData = OnlineOrdersRetailFilterViewData()

    /**
     * Throws if the "status" argument is missing; the mutable copy can change without touching the
     * saved array.
     */
    val statuses: MutableList<Int> = state.get<IntArray>("status")!!.toMutableList()

    init {
        // numbers are the data binding property ids
        viewData.accepted = statuses.contains(OnlineOrderStatusType.ACCEPTED.code)
        viewData.notifyPropertyChanged(5)
        viewData.distributed = statuses.contains(OnlineOrderStatusType.DISTRIBUTED.code)
        viewData.notifyPropertyChanged(168)
    }

    /**
     * Carries the chosen status codes as a Parcelable.
     */
    @Parcelize
    data class Filters(val onlineOrderStatusType: List<Int>) : Parcelable
}
