/*
 * Paging list adapter. The count is the items plus one extra row while the state is LOADING.
 * Positions past the items map to LOADING_TYPE, which builds a centred progress bar in a
 * full-width frame. Every other view type is a layout id, inflated with data binding and bound to
 * its ItemViewModel and the click listener. Callers change items themselves; changeState announces
 * only the insertion and removal of the progress row.
 */
package com.melrinia.cashdesk.android.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

/**
 * Adapter for page-by-page lists: the loaded items, and while the next page is loading one more
 * row with a progress indicator at the end.
 */
class BindablePagingRecyclerViewAdapter(
    private val onItemClickListener: OnItemClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * IDLE and REMOVE_LOADING act the same in changeState: each drops the progress row if it was
     * showing.
     */
    enum class State { IDLE, LOADING, REMOVE_LOADING }

    /** Guards [state] and [items] against concurrent page updates. */
    val lock = Any()

    var state: State = State.IDLE
        private set

    val items: MutableList<ItemViewModel> = ArrayList()

    /**
     * LOADING adds the progress row after the items, REMOVE_LOADING takes it away again; [onChanged]
     * runs once the change has been announced to the list.
     */
    fun changeState(newState: State, onChanged: (() -> Unit)?) {
        // Remembered before state changes, so LOADING twice in a row inserts the row once, and
        // removal is announced only if the row exists.
        val wasLoading = state == State.LOADING
        state = newState
        when (newState) {
            // The progress row sits right after the items. With 20 items it is inserted at
            // position 20, and the count goes from 20 to 21.
            State.LOADING -> if (!wasLoading) notifyItemInserted(items.size)
            // The position comes from the current items.size, so it matches the row only while the
            // item count is the same as when the row was inserted.
            State.REMOVE_LOADING -> if (wasLoading) notifyItemRemoved(items.size)
            State.IDLE -> if (wasLoading) notifyItemRemoved(items.size)
        }
        onChanged?.invoke()
    }

    /**
     * The layout id serves as the view type; resource ids are positive, so they never equal -1.
     */
    override fun getItemViewType(position: Int): Int =
        if (position >= items.size) LOADING_TYPE else items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADING_TYPE) {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            frame.addView(
                ProgressBar(parent.context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
            return LoadingViewHolder(frame)
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return BindableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindableViewHolder) {
            // Loading holders are skipped, so items[position] is only read for positions below
            // items.size.
            holder.bind(items[position], onItemClickListener, null, false)
        }
    }

    override fun getItemCount(): Int = items.size + if (state == State.LOADING) 1 else 0

    private class LoadingViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Any value that can't be a layout resource id works here, since it only has to differ
         * from every item's layoutId.
         */
        private const val LOADING_TYPE = -1
    }
}
