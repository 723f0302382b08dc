/*
 * Drives a RecyclerView from a list of ItemViewModel objects, each inflated through data binding
 * with the layout it names. getItemViewType uses an item's label as its view type and records that
 * label's layoutId; RecyclerView asks for the view type before it creates a holder, so
 * onCreateViewHolder finds the layout in the map. Binding and click handling are then left to
 * BindableViewHolder.
 */
package com.melrinia.cashdesk.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener

class BindableRecyclerViewAdapter(
    private val onItemClickListener: OnItemClickListener?,
    private val onItemLongClickListener: OnItemLongClickListener?,
    private val attachLifecycle: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed at false, so every holder attaches its listeners to the whole item view rather than to
     * a main_layout child.
     */
    private val useMainLayout: Boolean = false

    var items : List<ItemViewModel> = emptyList()

    private val layoutIds = mutableMapOf<Int, Int>()

    override fun getItemViewType(position: Int): Int {

        val item = items[position]
        // Only the first layoutId seen for a label is kept; a later item with the same label but
        // another layout is inflated with the first one.
        if (!layoutIds.contains(item.label)) {
            layoutIds[item.label] = item.layoutId
        }
        return item.label
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(
            items[position],
            onItemClickListener,
            onItemLongClickListener,
            useMainLayout
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, layoutIds[viewType]?: 0, parent, false
        )
        if (attachLifecycle && parent.findViewTreeLifecycleOwner()?.lifecycle !== null) {
            binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        }

        return BindableViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
