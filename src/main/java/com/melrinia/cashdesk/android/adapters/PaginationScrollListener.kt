/*
 * Calls loadMore while the user scrolls near the end of a list laid out by a LinearLayoutManager.
 */
package com.melrinia.cashdesk.android.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.generated.callback.Function0

class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val loadMore: Function0
) : RecyclerView.OnScrollListener() {

    val threshold = 8

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Fires when at most threshold items remain beyond the first visible one: 50 total, 10
        // visible and first at 32 give 40 <= 40. It is called again on each scroll event that
        // meets the test.
        if (totalItemCount - visibleItemCount <= firstVisibleItemPosition + threshold)  {
            loadMore()
        }
    }
}
