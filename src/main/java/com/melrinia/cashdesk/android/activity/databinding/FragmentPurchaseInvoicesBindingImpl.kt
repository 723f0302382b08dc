/*
 * Binds a purchase-invoices list screen to a PurchaseInvoicesViewModel: the itemsView LiveData
 * fills the RecyclerView and toggles the empty layout, and the loading ObservableBoolean drives
 * the swipe-refresh spinner. setViewModel, invalidateAll and onFieldChange record changes as bits
 * in mDirtyFlags. executeBindings then takes the bits and updates only the views whose mask
 * matches. Local observer id 0 is the items LiveData and id 1 is the loading flag. Item clicks go
 * to the view model's select method, and long-clicks post unsent invoices as events.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.item.PurchaseInvoicesItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Slots 1, 3 and 5 go to the base class, while the RecyclerView in slot 2 is kept here as
 * mboundView2.
 */
class FragmentPurchaseInvoicesBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<out Any?>
) : FragmentPurchaseInvoicesBinding(
    component,
    view,
    bindings[5] as FloatingActionButton,
    bindings[3] as ConstraintLayout,
    bindings[1] as SwipeRefreshLayout
) {
    /**
     * The listeners are created on the first binding pass that has a view model, then reused with
     * their viewModel swapped.
     */
    @JvmField
    var mOnItemClickListener: OnItemClickListenerImpl? = null
    @JvmField
    var mOnItemLongClickListener: OnItemLongClickListenerImpl? = null

    /**
     * Bits: 0x1 items LiveData, 0x2 loading flag, 0x4 view model, 0x8 full refresh; invalidateAll
     * in init replaces the -1 start value.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView2: RecyclerView

    /**
     * mapBindings fills 8 slots: tagged views 0 to 3 plus the ids in sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    init {
        this.emptyLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView2 = bindings[2] as RecyclerView
        this.mboundView2.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both view masks, 0xd and 0xe, so a full invalidation rebinds both the
            // list and the refresh state.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as PurchaseInvoicesViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: PurchaseInvoicesViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // 0x4 lies in both masks, so swapping the view model rebinds everything and
            // re-registers both observers.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local id 1 is the loading flag and id 0 the items LiveData; for the LiveData only a
     * whole-value change (BR._all) sets 0x1, and other field ids report no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            `object` as ObservableBoolean?
            return onChangeViewModelLoading(fieldId)
        }
        `object` as LiveData<*>?
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Bit 0x2 lies only in mask 0xe, so a loading change updates just the refresh spinner.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    public override fun executeBindings() {
        // Taking and clearing the bits under the lock means a change signalled during this pass
        // triggers another pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var viewLayoutVisible = 0
        var viewModelLoading: ObservableBoolean? = null
        var viewModelLoadingGet = false
        var itemLongClickListener: OnItemLongClickListenerImpl? = null
        var viewModelItemsValue: List<ItemViewModel>? = null
        var itemClickListener: OnItemClickListenerImpl? = null

        if ((dirtyFlags and 0xfL) != 0L) {
            // A change of items, view model or full refresh (0xd) requires re-reading the list and
            // re-pointing the listeners.
            val itemsFlags = dirtyFlags and 0xdL
            if (itemsFlags != 0L) {
                var viewModelItems: LiveData<*>? = null
                if (viewModel != null) {
                    viewModelItems = viewModel.itemsView
                    var listener = mOnItemClickListener
                    if (listener == null) {
                        listener = OnItemClickListenerImpl()
                        mOnItemClickListener = listener
                    }
                    listener.viewModel = viewModel
                    itemClickListener = listener
                    var longClickListener = mOnItemLongClickListener
                    if (longClickListener == null) {
                        longClickListener = OnItemLongClickListenerImpl()
                        mOnItemLongClickListener = longClickListener
                    }
                    longClickListener.viewModel = viewModel
                    itemLongClickListener = longClickListener
                }
                // Observing under local id 0 routes value changes to the LiveData branch of
                // onFieldChange, and a null value only unregisters.
                updateLiveDataRegistration(0, viewModelItems)

                if (viewModelItems != null) {
                    viewModelItemsValue = viewModelItems.value as List<ItemViewModel>?
                }

                // A null list counts as non-empty, so the empty layout stays GONE; only a list
                // with zero entries sets it VISIBLE.
                val viewModelItemsIsEmpty = viewModelItemsValue?.isEmpty() ?: false
                if (itemsFlags != 0L) {
                    dirtyFlags = if (viewModelItemsIsEmpty) {
                        dirtyFlags or 0x20L
                    } else {
                        dirtyFlags or 0x10L
                    }
                }

                viewLayoutVisible = if (viewModelItemsIsEmpty) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // If the view model or its loading flag is null, viewModelLoadingGet stays false
                // and the spinner is set to not refreshing.
                updateRegistration(1, viewModelLoading)

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }
            }
        }

        // The empty layout and the list are written together because both depend only on the items
        // value.
        if ((dirtyFlags and 0xdL) != 0L) {
            this.emptyLayout.visibility = viewLayoutVisible
            DataBindingAdapters.bindRecyclerItems(this.mboundView2, viewModelItemsValue, itemClickListener, itemLongClickListener, false, null, null)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.swipeRefreshLayout.setRefreshing(viewModelLoadingGet)
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var viewModel: PurchaseInvoicesViewModel? = null

        override fun onItemClick(view: View, item: ItemViewModel) {
            // Every click is forwarded, together with its view, to select on the current view
            // model.
            viewModel!!.select(view, item)
        }
    }

    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        @JvmField
        var viewModel: PurchaseInvoicesViewModel? = null

        override fun onItemLongClick(view: View, item: ItemViewModel) {
            // The !! throws if no binding pass has set the view model, and the cast throws
            // ClassCastException for other item types.
            val viewModel = this.viewModel!!
            val itemModel = item as PurchaseInvoicesItemModel
            // Sent invoices are not offered for the long-click action
            if (!itemModel.purchaseInvoice.isSent) {
                // The invoice is wrapped in an Event and posted to the view model's events.
                viewModel.events.postValue(Event(itemModel.purchaseInvoice))
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Views without binding expressions take slots 4 to 7, after the four tagged ones.
         */
        init {
            sViewsWithIds.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.addButton, 5)
            sViewsWithIds.put(R.id.imageView, 6)
            sViewsWithIds.put(R.id.textTitleEmpty, 7)
        }
    }
}
