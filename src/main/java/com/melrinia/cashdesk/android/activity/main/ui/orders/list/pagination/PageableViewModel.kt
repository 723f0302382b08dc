package com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrinia.cashdesk.android.models.BaseViewModel

abstract class PageableViewModel : BaseViewModel() {
    var isLoading = false
    var isLastPage = false
    var page: Int = 1

    /** Orders asked for in one request. */
    abstract val pageSize: Long

    /** The rows shown by the list; a value with hasMore set replaces them, any other is appended. */
    open val pageable: MutableLiveData<PageableData> = MutableLiveData()

    /** Loads the current page; first marks the load that starts the list. */
    abstract fun sync(first: Boolean = false)

    /**
     * Calls loadNextPage when the end of the list is scrolled into view; subclasses supply the
     * state checks and the minimum item count.
     */
    abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

        var lastItemCount = 0

        abstract val isLoading: Boolean
        abstract val isLastPage: Boolean
        abstract fun loadNextPage()
        abstract val minItemCount: Long

        final override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            // findFirstVisibleItemPosition returns -1 when no item is visible; the check below
            // skips that case.
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            // Load the next page once the end of the list is reached and the item count has changed
            if (!isLastPage && !isLoading
                && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0
                && totalItemCount >= minItemCount
                && lastItemCount != totalItemCount) {
                    // Stored before loading so later scroll events at the same item count don't
                    // request the same page again.
                    lastItemCount = totalItemCount
                    loadNextPage()
            }
        }

    }



}
