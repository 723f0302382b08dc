/*
 * Binds a SearchOrdersViewModel to an orders RecyclerView, an empty-list status text and a loading
 * progress bar. Setters and observed changes OR bits into dirtyFlags under a lock: 1 for
 * displayedItems, 2 for loading, 4 for a new view model and 8 for invalidateAll. executeBindings
 * clears them and updates only the views whose mask they hit. The nested item listener turns a
 * tapped row into navigation to the online order screen.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

open class FragmentSearchOrdersBindingImpl : FragmentSearchOrdersBinding {

    var itemClickListener: OnItemClickListenerImpl? = null

    /**
     * Guarded by this object's lock; it starts with all bits set until the constructor's
     * invalidateAll narrows it to 8.
     */
    var dirtyFlags: Long = -1

    /**
     * Four slots: 0 is the root layout, 1 the orders list, 2 the status text and 3 the progress
     * bar, matching the casts in the private constructor.
     */
    constructor(root: View, @Nullable bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[1] as RecyclerView,
        bindings[3] as ProgressBar,
        bindings[2] as TextView
    ) {

        this.dirtyFlags = -1

        (bindings[0] as ConstraintLayout).setTag(null)
        this.ordersList.setTag(null)
        this.loadingProgress.setTag(null)
        this.statusText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun executeBindings() {
        var flags: Long
        var onClickListenerImpl: OnItemClickListenerImpl? = null
        var loadingObservable: ObservableBoolean? = null
        var statusTextVisibility = 0
        var loadingProgressVisibility = 0
        var ordersListAdapterItemsDisplayedItems: List<ItemViewModel>? = null
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
        // another pass.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val searchOrdersViewModel: SearchOrdersViewModel? = this.viewModel
        if ((flags and 15) != 0L) {
            // 13 is bits 1, 4 and 8, so the list and status text refresh on an items change, a new
            // view model or invalidateAll, but not on a loading change.
            val displayedItemsFlags = flags and 13
            if (displayedItemsFlags != 0L) {
                var liveDataDisplayedItems: LiveData<*>? = null
                if (searchOrdersViewModel != null) {
                    liveDataDisplayedItems = searchOrdersViewModel.displayedItems
                    onClickListenerImpl =
                        this.itemClickListener ?: OnItemClickListenerImpl()
                            .also { this.itemClickListener = it }
                    onClickListenerImpl.viewModel = searchOrdersViewModel
                }
                // Moves slot 0's observer to the current displayedItems; with no view model it
                // observes nothing and the list gets null items.
                updateLiveDataRegistration(0, liveDataDisplayedItems)
                ordersListAdapterItemsDisplayedItems = liveDataDisplayedItems?.value as List<ItemViewModel>?
                val displayedIsEmpty = ordersListAdapterItemsDisplayedItems?.isEmpty() ?: false

                if (displayedItemsFlags != 0L) {
                    flags = if (displayedIsEmpty) {
                        flags or 32
                    } else {
                        flags or 16
                    }
                }
                statusTextVisibility = if (displayedIsEmpty) View.VISIBLE else View.GONE
            }
            // 14 is bits 2, 4 and 8. Loading alone gives dirtyFlags 2, which misses 13, so only
            // the progress bar is updated.
            val loadingFlags = flags and 14
            if (loadingFlags != 0L) {
                if (searchOrdersViewModel != null) {
                    loadingObservable = searchOrdersViewModel.loading
                }
                updateRegistration(1, loadingObservable)
                // A missing view model or flag means not loading.
                val progressVisible = loadingObservable?.get() ?: false
                if (loadingFlags != 0L) {
                    flags = if (progressVisible) flags or 128 else flags or 64
                }
                // loadingProgressVisibility starts at 0, which equals View.VISIBLE, so it only
                // changes here to hide the bar.
                if (!progressVisible) {
                    loadingProgressVisibility = View.GONE
                }
            }
        }


        if ((flags and 13) != 0L) {
            DataBindingAdapters.bindRecyclerItems(
                this.ordersList,
                ordersListAdapterItemsDisplayedItems,
                onClickListenerImpl,
                null,
                false,
                null,
                null
            )
            this.statusText.setVisibility(statusTextVisibility)
        }
        if ((flags and 14) != 0L) {
            this.loadingProgress.setVisibility(loadingProgressVisibility)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Slot 0 is displayedItems and slot 1 is loading, as registered in executeBindings; other
     * slots return false.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelDisplayedItems(`object` as LiveData<*>?, fieldId)
            1 -> {
                `object` as ObservableBoolean?
                onChangeViewModelLoading(fieldId)
            }
            else -> false
        }
    }

    /**
     * Only BR._all marks a bit; other field ids return false without a rebind.
     */
    private fun onChangeViewModelDisplayedItems(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 1
        }
        return true
    }

    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 2
        }
        return true
    }

    /**
     * Only variable id 563 is accepted; others return false and leave state unchanged.
     */
    final override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        if (563 != variableId) {
            return false
        }
        setViewModel(variable as SearchOrdersViewModel?)
        return true
    }


    /**
     * The view model is stored before bit 4 is set, so the scheduled pass reads it.
     */
    final override fun setViewModel(@Nullable viewModel: SearchOrdersViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 4
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    open class OnItemClickListenerImpl : OnItemClickListener {
        var viewModel: SearchOrdersViewModel? = null

        // Opens the selected order when the item holds one
        final override fun onItemClick(view: View, model: ItemViewModel) {
            // The !! asserts the view model that executeBindings sets before attaching this
            // listener. model must be an OnlineOrderItemModel or the cast throws. With no
            // container or order, the tap does nothing. The order's currentStatusType must be
            // non-null, or the !! below throws before navigating.
            viewModel!!
            val onlineOrder: OnlineOrder? =
                (model as OnlineOrderItemModel).orderContainer?.onlineOrder
            if (onlineOrder != null) {
                val controller: NavController = view.findNavController()
                controller.navigate(
                    SearchOrdersFragmentDirections.actionSearchOrdersFragmentToOnlineOrderFragment(
                        onlineOrder.id,
                        onlineOrder.externalId,
                        onlineOrder.currentStatusType!!.description
                    )
                )
            }
        }
    }
}
