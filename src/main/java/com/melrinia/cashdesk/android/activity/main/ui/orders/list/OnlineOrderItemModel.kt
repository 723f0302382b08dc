package com.melrinia.cashdesk.android.activity.main.ui.orders.list

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * Defaults build an empty item; equals ignores BaseObservable state and compares only
 * orderContainer, call and viewType.
 */
data class OnlineOrderItemModel(
    val orderContainer: OnlineOrderContainer? = null,
    val call: MutableLiveData<Event<String>>? = null,
    val viewType: Int = 0
) : BaseObservable(), ItemViewModel {

    // the adapter uses the label as the view type
    override val label: Int get() = viewType

    // view type 10 is the loading progress item
    override val layoutId =
        if (viewType == 10) R.layout.item_layout_progress_online_order
        else R.layout.item_layout_online_order

    /** The order's box numbers as rows, in plain string order; none gives an empty list. */
    fun getBoxItemsViewModels(boxNumbers: List<String>?): List<BoxOrderItemModel> =
        boxNumbers?.sortedBy { it }?.map { BoxOrderItemModel(it) } ?: emptyList()
}
