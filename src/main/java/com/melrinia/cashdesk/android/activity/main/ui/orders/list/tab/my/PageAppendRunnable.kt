package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my

import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableData
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * Appends a loaded page to the my-orders list and moves the paging on: a page shorter than the
 * page size is the last one.
 */
internal class PageAppendRunnable(
    private val fragment: MyOrderFragment,
    private val page: Page<OnlineOrderContainer>,
) : Runnable {
    override fun run() {
        val viewModel = fragment.viewModel
        viewModel.isLoading = false
        viewModel.isLastPage = page.items.size < viewModel.pageSize
        viewModel.page += 1
        viewModel.itemCount += page.items.size
        val rows = ArrayList<ItemViewModel>(page.items.map { OnlineOrderItemModel(it) })
        // hasMore false: the rows are added after those already shown
        viewModel.pageableDataView.value = PageableData(rows, false)
    }
}
