/*
 * Holds one data-bound item view. On each bind it puts the item view model into the binding and
 * attaches debounced click and long-click handlers. useMainLayout chooses whether the handlers go
 * on the view with id main_layout or on the whole item view.
 */
package com.melrinia.cashdesk.android.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.utils.clickWithDebounce

class BindableViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    fun bind(
        itemViewModel: ItemViewModel,
        listener: OnItemClickListener?,
        longListener: OnItemLongClickListener?,
        useMainLayout: Boolean
    ) {
        // 245 is the data binding variable id of the item view model
        binding.setVariable(245, itemViewModel)
        if (useMainLayout) {
            // The layout must contain a ConstraintLayout with this id; otherwise the lookup yields
            // null and !! throws.
            val layout: ConstraintLayout = itemView.findViewById(R.id.main_layout)!!
            listener?.also {
                layout.clickWithDebounce { listener.onItemClick(layout, itemViewModel) }
            }
            longListener?.also {
                // Returning true consumes the long press, so no click is delivered after it.
                layout.setOnLongClickListener { longListener.onItemLongClick(layout, itemViewModel); true }
            }
        } else {
            listener?.also {
                itemView.clickWithDebounce {
                    it.onItemClick(itemView, itemViewModel)
                }
            }
            longListener?.also {
                itemView.setOnLongClickListener { longListener.onItemLongClick(itemView, itemViewModel); true }
            }
        }
    }
}
