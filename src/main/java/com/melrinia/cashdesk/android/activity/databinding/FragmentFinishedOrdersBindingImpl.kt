/*
 * Binds a finished-orders list screen to a FinishedOrdersViewModel. Orders from a LiveData fill
 * the RecyclerView, a message shows when that list is empty, and an ObservableBoolean drives the
 * SwipeRefreshLayout spinner. The LiveData is observed as local field 0 and the loading flag as
 * local field 1. Their changes, a new view model and invalidateAll each set their own bit in
 * mDirtyFlags, and executeBindings clears the flags under the lock and updates only the views
 * those bits touch. Item clicks open the order detail or an error dialog through the navigation
 * controller of the clicked view.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

/**
 * bindings indices: 0 is the root ConstraintLayout, 1 the text view, 2 the refresh layout and 3
 * the list, passed to the superclass in its own argument order.
 */
class FragmentFinishedOrdersBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentFinishedOrdersBinding(bindingComponent, root, bindings[3] as RecyclerView, bindings[2] as SwipeRefreshLayout, bindings[1] as TextView) {
    /**
     * Item-click listener reused across rebinds; only the view model it points to is replaced.
     */
    var viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2: OnItemClickListenerImpl? = null
    /**
     * Input bits: 0x1 means the orders LiveData changed, 0x2 the loading flag changed, 0x4 the
     * view model was replaced, 0x8 full invalidation. Bits 0x10 and 0x20 are set only inside
     * executeBindings, to record which way the empty test went. Starting at -1 makes the first
     * pass bind everything.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so changes made during the pass set fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: FinishedOrdersViewModel? = mViewModel
        var textViewVisibility = 0
        var viewModelLoading: ObservableBoolean? = null
        var viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2: OnItemClickListenerImpl? = null
        var javaLangBooleanViewModelLoadingGet = false
        var javaUtilListComMelriniaCashdeskAndroidActivityMainUiOrdersListOnlineOrderItemModelViewModelOrdersView: List<OnlineOrderItemModel>? = null
        // 0xF is any of the four input bits.
        if (dirtyFlags and 0xFL != 0L) {
            // Mask 0xD (orders, view model, invalidation) leaves out 0x2, so a change of the
            // loading flag alone skips the list. Likewise, mask 0xE below leaves out 0x1, so a
            // list change alone skips the spinner.
            if (dirtyFlags and 0xDL != 0L) {
                var viewModelOrdersView: LiveData<List<OnlineOrderItemModel>>? = null
                if (viewModel != null) {
                    viewModelOrdersView = viewModel.ordersView
                    viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 = this.viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2
                    if (viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 == null) {
                        viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 =
                            OnItemClickListenerImpl()
                        this.viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 = viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2
                    }
                    viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2.value = viewModel
                }
                // Observes the LiveData as field 0, so list updates call onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelOrdersView)
                if (viewModelOrdersView != null) {
                    javaUtilListComMelriniaCashdeskAndroidActivityMainUiOrdersListOnlineOrderItemModelViewModelOrdersView = viewModelOrdersView.value
                }
                // A null list counts as not empty, so the message stays GONE until a list arrives;
                // an empty list gives true and makes the message VISIBLE.
                val javaLangBooleanViewModelOrdersViewGetValueIsEmpty =
                    if (javaUtilListComMelriniaCashdeskAndroidActivityMainUiOrdersListOnlineOrderItemModelViewModelOrdersView != null) javaUtilListComMelriniaCashdeskAndroidActivityMainUiOrdersListOnlineOrderItemModelViewModelOrdersView.isEmpty() else false
                dirtyFlags = dirtyFlags or (if (javaLangBooleanViewModelOrdersViewGetValueIsEmpty) 0x20L else 0x10L)
                textViewVisibility = if (!javaLangBooleanViewModelOrdersViewGetValueIsEmpty) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0xEL != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // Observes the ObservableBoolean as field 1; its changes reach
                // onChangeViewModelLoading.
                updateRegistration(1, viewModelLoading)
                if (viewModelLoading != null) {
                    // Without a view model or flag, refreshing stays false and the spinner is
                    // stopped.
                    javaLangBooleanViewModelLoadingGet = viewModelLoading.get()
                }
            }
        }
        // The list and the empty message are updated together because both come from the same list
        // value.
        if (dirtyFlags and 0xDL != 0L) {
            DataBindingAdapters.bindRecyclerItems(this.recyclerView,
                javaUtilListComMelriniaCashdeskAndroidActivityMainUiOrdersListOnlineOrderItemModelViewModelOrdersView,
                viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2,
                null,
                false,
                null,
                null)
            this.textView.setVisibility(textViewVisibility)
        }
        if (dirtyFlags and 0xEL != 0L) {
            this.swipeRefreshLayout.setRefreshing(javaLangBooleanViewModelLoadingGet)
        }
    }

    /**
     * Stores the view model and sets bit 0x4, which masks 0xD and 0xE both contain, so the next
     * pass rebinds the list, the message and the spinner.
     */
    override fun setViewModel(ViewModel: FinishedOrdersViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Handles changes of the loading flag (local field 1). Only the whole-object notification
     * BR._all sets bit 0x2; other field ids are ignored.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Sets only 0x8, which masks 0xD and 0xE both contain, so everything is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * Routes by the index given to updateLiveDataRegistration and updateRegistration: 0 is the
     * orders LiveData and 1 the loading flag. Any other index reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModelLoading(fieldId)
        }
        return false
    }

    /**
     * Delegates to setViewModel for the view model id and returns false for any other variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as FinishedOrdersViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Opens the tapped order. A normal order goes to the order detail with its id, external id and
     * status description. An order marked for offline cancellation opens an error dialog instead,
     * and an item without an online order does nothing.
     */
    class OnItemClickListenerImpl : OnItemClickListener {
        var value: FinishedOrdersViewModel? = null

        override fun onItemClick(view: View, item: ItemViewModel) {
            value!!
            val orderContainer = (item as OnlineOrderItemModel).orderContainer
            if (orderContainer?.onlineOrder != null) {
                val orderContainerOnlineOrder = orderContainer.onlineOrder
                if (orderContainer.offlineStatus != OfflineStatus.OFFLINE_CANCELLATION) {
                    // Navigates through the controller found from the clicked view;
                    // currentStatusType must be non-null here, or the !! throws.
                    view.findNavController().navigate(OnlineOrdersFragmentDirections.actionNavOnlineOrdersToOnlineOrderFragment(
                        orderContainerOnlineOrder.id,
                        orderContainerOnlineOrder.externalId,
                        orderContainerOnlineOrder.currentStatusType!!.description))
                } else {
                    view.findNavController().navigate(OnlineOrdersFragmentDirections.actionOnlineOrdersFragmentToOfflineCancelledOrderErrorDialog())
                }
            }
        }
    }

    /**
     * Clears the tags of the mapped views, tags the root with this binding, and marks everything
     * dirty for the first pass.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        swipeRefreshLayout.setTag(null)
        textView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
