package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned

import com.melrinia.cashdesk.android.adapters.BindablePagingRecyclerViewAdapter

/**
 * Shows (mode 1) or takes away (mode 0) the loading row at the end of the unassigned list while
 * a next page is asked for.
 */
internal class ScrollTask(private val fragment: UnassignedOrdersFragment, private val mode: Int) : Runnable {
    override fun run() {
        val adapter = fragment.binding.recyclerView.adapter as? BindablePagingRecyclerViewAdapter ?: return
        synchronized(adapter.lock) {
            adapter.changeState(
                if (mode == 1) BindablePagingRecyclerViewAdapter.State.LOADING
                else BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING,
                null
            )
        }
    }
}
