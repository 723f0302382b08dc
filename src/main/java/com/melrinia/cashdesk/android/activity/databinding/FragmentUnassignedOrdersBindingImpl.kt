/*
 * Binds an unassigned-orders view model to a paged recycler list, an empty-state text, a
 * swipe-refresh spinner and an order-click listener. The list and text follow the view model's
 * pageable LiveData, and the spinner follows its loading flag. Each source raises its own bit in
 * mDirtyFlags through onFieldChange, and executeBindings refreshes only the views whose bits are
 * set. Clicking an order navigates either to its detail screen or, for offline-refused orders, to
 * an error dialog.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableData
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

/**
 * Bindings indices: 0 is the root, 1 the empty text, 2 the SwipeRefreshLayout and 3 the
 * RecyclerView; every view is found by tag, so no id table is passed to mapBindings.
 */
class FragmentUnassignedOrdersBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any>
) : FragmentUnassignedOrdersBinding(bindingComponent, root, bindings[3] as RecyclerView, bindings[2] as SwipeRefreshLayout, bindings[1] as TextView) {
    /**
     * Bit 1 is the pageable LiveData, 2 the loading flag, 4 the view model and 8 a full
     * invalidate; -1 marks everything dirty at construction.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    var mItemClickListener: OnItemClickListenerImpl? = null

    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        this.refreshLayout.setTag(null)
        this.txtEmpty.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { if (mDirtyFlags != 0L) true else false }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 is inside both the 0xd and 0xe masks, so every view is refreshed.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(value as UnassignedOrdersViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: UnassignedOrdersViewModel?) {
        // Raising bit 4 after storing the model rebinds both the list and the spinner against the
        // new model.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Slot 0 is the pageable LiveData and slot 1 the loading ObservableBoolean, as registered in
     * executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onPageableChanged(data as MutableLiveData<*>?, fieldId)
            1 -> {
                data as ObservableBoolean?
                onLoadingChanged(fieldId)
            }
            else -> false
        }
    }

    private fun onPageableChanged(dataLive: MutableLiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            // Only field id 0, the whole-value change, marks the list dirty and asks for a rebind.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                true
            }
            else -> false
        }
    }

    fun onLoadingChanged(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 2 reaches only the 0xe branch, leaving the list untouched.
                    mDirtyFlags = mDirtyFlags or 2
                }
                true
            }
            else -> false
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reading and clearing the bits in one locked step keeps any change that arrives mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var javaLangObjectPageableGetValuePageableItemsIsEmpty = false
        var pageableGetValue: PageableData? = null
        var javaLangObjectPageable: LiveData<PageableData>? = null
        var viewModelItemClickListenerItemClick: OnItemClickListenerImpl? = null
        var viewModelLoadingGet = false
        var viewModelLoading: ObservableBoolean? = null
        var viewModel = this.mViewModel
        var viewModelVisibleItemsEmptyVis = 0
        var pageableItems: List<ItemViewModel>? = null
        var pageableItemsIsEmpty = false

        if ((dirtyFlags and 0xfL) != 0L) {


            // 0xd is bits 1, 4 and 8: a pageable change, a new model or a full invalidate. A
            // loading-only change (flags 2) skips this block.
            if ((dirtyFlags and 0xdL) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.pageable
                        javaLangObjectPageable = viewModel.pageable
                        // read viewModel::onItemClick
                        viewModelItemClickListenerItemClick = mItemClickListener
                        // One listener instance is kept and only its value is repointed to the
                        // current model.
                        if (viewModelItemClickListenerItemClick == null) {
                            viewModelItemClickListenerItemClick = OnItemClickListenerImpl()
                            mItemClickListener = viewModelItemClickListenerItemClick
                        }
                        viewModelItemClickListenerItemClick.value = viewModel
                    }
                    // Observing the current LiveData under slot 0 routes its updates to
                    // onPageableChanged; with no view model the slot gets null.
                    updateLiveDataRegistration(0, javaLangObjectPageable)


                    if (javaLangObjectPageable != null) {
                        // read viewModel.pageable.getValue()
                        pageableGetValue = javaLangObjectPageable.value
                    }


                    // Each level may be null. The empty flag becomes true only when a PageableData
                    // exists, its items list exists and that list is empty.
                    if (pageableGetValue != null) {
                        // read viewModel.pageable.getValue().items
                        pageableItems = pageableGetValue.items


                        if (pageableItems != null) {
                            // read viewModel.pageable.getValue().items.isEmpty()
                            pageableItemsIsEmpty = pageableItems.isEmpty()
                        }
                    }

                // read viewModel.pageable.getValue().items.isEmpty()
                javaLangObjectPageableGetValuePageableItemsIsEmpty = pageableItemsIsEmpty
                if ((dirtyFlags and 0xdL) != 0L) {
                    if (javaLangObjectPageableGetValuePageableItemsIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }


                // read viewModel.pageable.getValue().items.isEmpty() ? View.VISIBLE : View.GONE
                viewModelVisibleItemsEmptyVis = if (javaLangObjectPageableGetValuePageableItemsIsEmpty) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xeL) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading
                    }
                    // Observing the loading flag under slot 1 routes its changes to
                    // onLoadingChanged.
                    updateRegistration(1, viewModelLoading)


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get()
                    }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {

            // The whole PageableData, possibly null, goes to the adapter together with the
            // listener, which is null when no view model is bound.
            DataBindingAdapters.bindPagedItems(this.recyclerView, pageableGetValue, viewModelItemClickListenerItemClick)
            this.txtEmpty.visibility = viewModelVisibleItemsEmptyVis
        }
        if ((dirtyFlags and 0xeL) != 0L) {

            // Without a view model or loading flag this stays false, stopping the spinner.
            this.refreshLayout.isRefreshing = viewModelLoadingGet
        }
    }

    // Listener Stub Implementations
    class OnItemClickListenerImpl : OnItemClickListener{
        @JvmField
        var value: UnassignedOrdersViewModel? = null
        override fun onItemClick(view: View, item: ItemViewModel){
            // Throws if no view model is bound, even though the model is not used further.
            this.value!!
            // Items must be OnlineOrderItemModel, or the cast throws; a null container or online
            // order makes the click do nothing.
            val orderContainer = (item as OnlineOrderItemModel).orderContainer
            // The container label lets offlineStatus be read from the container while the inner
            // receiver is the online order; unqualified names below resolve against that inner
            // receiver first.
            orderContainer?.apply container@{
                onlineOrder?.apply {
                    if (this@container.offlineStatus != OfflineStatus.OFFLINE_REFUSE) {
                        // Passes the order's id, its external id and its current status
                        // description; the click throws if the status type is null.
                        val action = OnlineOrdersFragmentDirections
                            .actionNavOnlineOrdersToOnlineOrderFragment(
                                id, externalId,
                                currentStatusType!!.description
                            )
                        view.findNavController().navigate(action)
                    }
                    else {
                        // Refused offline orders open the error dialog through an action with no
                        // arguments instead of the detail screen.
                        view.findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_onlineOrdersFragment_to_offlineRefusedOrderErrorDialog)
                        )
                    }
                }
            }
        }
    }
}
