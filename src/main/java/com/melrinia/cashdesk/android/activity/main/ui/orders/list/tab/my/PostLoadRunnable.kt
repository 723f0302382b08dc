package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my

import com.melrinia.cashdesk.android.adapters.BindablePagingRecyclerViewAdapter

/**
 * Shows (mode 1) or takes away (mode 0) the loading row at the end of the my-orders list while a
 * next page is asked for.
 */
internal class PostLoadRunnable(private val fragment: MyOrderFragment, private val mode: Int) : Runnable {
    override fun run() {
        val adapter = fragment.fragmentLayout.ordersList.adapter as? BindablePagingRecyclerViewAdapter ?: return
        synchronized(adapter.lock) {
            adapter.changeState(
                if (mode == 1) BindablePagingRecyclerViewAdapter.State.LOADING
                else BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING,
                null
            )
        }
    }
}
