/*
 * Gathers the static binding adapters that let layouts set list contents, images, visibility,
 * tint, click and keyboard handlers and error text through custom attributes. The two list
 * adapters keep one adapter per RecyclerView. If the installed adapter already has the right type
 * they reuse it; otherwise they create and install one. They then push the new items into it.
 * Plain lists are either diffed or fully refreshed, while paged lists are replaced or appended
 * under the paging adapter's lock.
 */
package com.melrinia.cashdesk.android.adapters

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.generated.callback.Function0
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableData
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnEditorTextActionListener
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.clickWithDebounce
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputLayout

object DataBindingAdapters {

    private const val DEFAULT_INT = 0

    /** The view's weight inside its LinearLayout; the changed params are applied again. */
    @BindingAdapter("layout_weight")
    @JvmStatic
    fun setLayoutWeight(view: View, weight: Float) {
        // The cast throws ClassCastException unless the view sits in a LinearLayout.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.weight = weight
        view.layoutParams = params
    }


    @BindingAdapter(
        value = [
            "itemViewModels", "onItemClick", "onItemLongClick", "parentLifecycle", "swipeLayout",
            "diffCallback", "paginationListener"
        ], requireAll = false
    )
    @JvmStatic
    fun bindRecyclerItems(
        recyclerView: RecyclerView,
        items: List<ItemViewModel>?,
        listener: OnItemClickListener?,
        longListener: OnItemLongClickListener?,
        useMainLayout: Boolean,
        diffCallback: Pair<((ItemViewModel, ItemViewModel) -> Boolean),
                ((ItemViewModel, ItemViewModel) -> Boolean)>?,
        paginationListener: Function0?,
    ) {
        // A reused adapter keeps the listeners and flag it was built with, so later bindings only
        // change its items.
        val adapter = if (
            recyclerView.adapter == null
            || !(recyclerView.adapter is BindableRecyclerViewAdapter)
        ) {
            BindableRecyclerViewAdapter(listener, longListener, useMainLayout).also {
                recyclerView.adapter = it
            }
        } else {
            recyclerView.adapter as BindableRecyclerViewAdapter
        }

        // The diff compares the adapter's current list with the new one on the calling thread. The
        // list is swapped in before dispatching, so the adapter's change callbacks already read
        // the new items. For example, new [A, C, B] against old [A, B] with matching identities
        // gives one insert at position 1.
        if (diffCallback != null && items != null) {
            val result = DiffUtil.calculateDiff(
                GenericDiffUtilCallback(
                    adapter.items,
                    items,
                    diffCallback.first,
                    diffCallback.second
                )
            )
            adapter.items = items
            result.dispatchUpdatesTo(adapter)
        } else {
            // Without a diff callback, or with null items, the whole list is refreshed, with null
            // treated as empty, and the layout animation is replayed.
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
            recyclerView.scheduleLayoutAnimation()
        }

        if (paginationListener != null) {
            // Pagination needs a LinearLayoutManager, or this cast throws; each binding installs a
            // fresh listener in place of the previous one.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.setOnScrollListener(
                PaginationScrollListener(manager, paginationListener)
            )
        }
    }

    @BindingAdapter(value = ["actualNullableImageUri"])
    @JvmStatic
    fun bindImageUri(view: SimpleDraweeView, uri: String?) {
        // Any exception from setting the URI is caught and dropped, so binding carries on.
        try {
            view.setImageURI(uri)
            return
        } catch (exception: Exception) {

        }
    }

    @BindingAdapter(
        value = [
            "pPageableData", "pOnItemClick", "pOnItemLongClick", "pStableIds", "pSwipeLayout"
        ],
        requireAll = false
    )
    @JvmStatic
    fun bindPagedItems(
        recyclerView: RecyclerView,
        data: PageableData?,
        listener: OnItemClickListener?,
    ) {
        val adapter = if (
            recyclerView.adapter == null
            || !(recyclerView.adapter is BindablePagingRecyclerViewAdapter)
        ) {
            BindablePagingRecyclerViewAdapter(listener).also {
                recyclerView.adapter = it
            }
        } else {
            recyclerView.adapter as BindablePagingRecyclerViewAdapter
        }

        synchronized(adapter.lock) {
            // A pending loading state is removed before the items change, while the lock is held.
            if (adapter.state == BindablePagingRecyclerViewAdapter.State.LOADING) {
                adapter.changeState(
                    BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING, null
                )
            }
            // With null data only the loading state is cleared.
            data?.also {
                if (it.hasMore) {
                    adapter.items.clear()
                    adapter.items.addAll(it.items ?: ArrayList())
                    adapter.notifyDataSetChanged()
                    recyclerView.scheduleLayoutAnimation()
                } else {
                    // Appending notifies just the new range: with 20 items held and 10 arriving,
                    // the call is notifyItemRangeInserted(20, 10).
                    val oldLastIndex = adapter.items.size
                    adapter.items.addAll(it.items ?: ArrayList())
                    adapter.notifyItemRangeInserted(oldLastIndex, adapter.items.size - oldLastIndex)
                }
            }
        }
    }

    @BindingAdapter(value = ["srcBitmap"])
    @JvmStatic
    fun bindBitmap(imageView: ImageView, bitmap: Bitmap?) {
        // A null bitmap leaves the current image in place.
        bitmap?.also {
            imageView.setImageBitmap(it)
        }
    }

    @BindingAdapter(value = ["changeVisibility"])
    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean) {
        view.visibility = when (visible) {
            true -> View.VISIBLE
            // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
            false -> View.GONE
        }
    }

    @BindingAdapter(value = ["onClickWithDebounce"])
    @JvmStatic
    fun bindClickWithDebounce(listener: View.OnClickListener?, view: View) {
        view.clickWithDebounce {
            listener?.onClick(view)
        }
    }

    @BindingAdapter(value = ["imeActionDone"])
    @JvmStatic
    fun bindImeActionDone(listener: OnEditorTextActionListener?, layout: TextInputLayout) {
        // The layout must hold an EditText or !! throws. Only the Done action is handled and
        // consumed; other actions return false and get default handling.
        layout.editText!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener?.onEditorTextAction(layout)
                true
            } else false
        }
    }

    @BindingAdapter(value = ["items", "converter", "onSelected"], requireAll = false)
    @JvmStatic
    fun <T> bindSpinnerItems(
        converter: ToString<T>?,
        listener: OnItemSelectListener<T>?,
        layout: TextInputLayout,
        items: List<T>
    ) {
        TextInputSpinnerAdapter<T>(
            converter, listener, layout, items
        ).showPopupMenu()
    }

    @BindingAdapter(value = ["app:tint"])
    @JvmStatic
    fun bindTint(imageView: ImageView, color: Int) {
        // SRC_IN paints the color only where the image is drawn, keeping its shape and
        // transparency.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    @BindingAdapter(value = ["errorTextMelrinia"])
    @JvmStatic
    fun bindErrorText(layout: TextInputLayout?, error: String?) {
        // A null error clears the message, and a null layout is skipped.
        layout?.error = error
    }


}
