/*
 * Adapts two lists and a pair of comparison lambdas to DiffUtil.Callback, so DiffUtil can compute
 * the changes from an old list of item view models to a new one. Positions index straight into the
 * lists; the first lambda decides identity and the second decides equal contents.
 */
package com.melrinia.cashdesk.android.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melrinia.cashdesk.android.models.ItemViewModel

class GenericDiffUtilCallback<T: ItemViewModel>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val areItemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    private val areContentsTheSame: (oldItem: T, newItem: T) -> Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }
}
