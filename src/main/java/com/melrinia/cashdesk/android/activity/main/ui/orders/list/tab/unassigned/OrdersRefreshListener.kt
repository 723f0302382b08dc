package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh of the unassigned tab: starts the list over from the first page.
 */
internal class OrdersRefreshListener(private val fragment: UnassignedOrdersFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refresh()
    }
}
