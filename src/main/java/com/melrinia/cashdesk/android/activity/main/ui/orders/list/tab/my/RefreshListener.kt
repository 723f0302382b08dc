package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh of the my-orders tab: starts the list over from the first page.
 */
internal class RefreshListener(private val fragment: MyOrderFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.reload()
    }
}
