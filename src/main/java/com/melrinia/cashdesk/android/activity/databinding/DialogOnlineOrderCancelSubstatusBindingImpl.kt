/*
 * Binds a sub-status selection dialog to a CancelOrderSubStatusViewModel: a title view with a
 * listener that posts Event(false), a RecyclerView fed from itemsLiveData, and a cancel button
 * with a listener and computed visibility. Two sources are observed: viewData in slot 0 and the
 * items LiveData in slot 1, each feeding its own dirty bits through onFieldChange. Setters and
 * callbacks only OR bits into mDirtyFlags and request a rebind, and executeBindings applies them
 * in one pass. The cancel button shows only when viewData is not loading and its subStatusName is
 * non-empty.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOnlineOrderSubStatusViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel

open class DialogOnlineOrderCancelSubstatusBindingImpl : DialogOnlineOrderCancelSubstatusBinding {

    /**
     * Reused listener retargeted to the current view model; calls cancelOrder when the cancel
     * button is tapped.
     */
    @JvmField
    var mClickListener: OnClickListenerImpl? = null

    /**
     * Reused listener attached to titleView; it posts Event(false) to cancelResult.
     */
    @JvmField
    var mDismissClickListener: OnClickListenerImpl1? = null

    // dirty flags; -1 marks every binding as dirty until the first invalidateAll()
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills 6 slots; sViewsWithIds places the R.id.titleTextView view at index 4 and
     * the R.id.recycler_layout view at index 5.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * Slots 1 to 3 become the base class fields, slot 0 is the root, and slots 4 and 5 are looked
     * up but not kept.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root,
        bindings[2] as TextView?,
        bindings[1] as RecyclerView?,
        bindings[3] as Button?
    ) {
        bindings[5] as ConstraintLayout?
        bindings[4] as TextView?
        titleView.setTag(null)
        recyclerView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        cancelButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit and is in every view mask (0x24, 0x26, 0x3d), so the
            // next pass rebuilds all views.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as CancelOrderSubStatusViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setViewModel(viewModel: CancelOrderSubStatusViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x4 is in 0x24, 0x26 and 0x3d, so a new view model refreshes listeners, re-reads
            // viewData and moves the LiveData registration.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewData(`object` as CancelOnlineOrderSubStatusViewData?, fieldId)
            // Slot 1 is the itemsLiveData registered with updateLiveDataRegistration; its changes
            // are handled separately from viewData's.
            1 -> {
                `object` as LiveData<*>?
                return onChangeViewModelItemsLiveData(fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 sets 0x1, in every viewData mask. 365 sets 0x8 and 414 sets 0x10, both only in
     * 0x3d. Other ids return false.
     */
    private fun onChangeViewData(ViewData: CancelOnlineOrderSubStatusViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 365) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 414) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelItemsLiveData(fieldId: Int): Boolean {
        // Only BR._all is handled. It sets 0x2, which only the items mask 0x26 contains, so a new
        // list rebinds the RecyclerView without touching the button.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    final override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are snapshotted and cleared under the lock so that changes made during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var viewData: CancelOnlineOrderSubStatusViewData? = null
        var viewDataLoading = false
        var viewDataSubStatusName: String? = null
        var viewDataSubStatusNameEmpty = false
        var androidDatabindingViewDataSubStatusNameEmptyViewVISIBLEViewGONE = 0
        var viewModelItemsLiveDataGetValue: List<ItemViewModel>? = null
        var viewModelCancelOrderAndroidViewViewAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelCancelResultPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

        if ((dirtyFlags and 0x3fL) != 0L) {
            // With a null viewModel both listener locals stay null, and the listeners on titleView
            // and cancelButton are removed below.
            if ((dirtyFlags and 0x24L) != 0L && viewModel != null) {
                var clickListener = mClickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    mClickListener = clickListener
                }
                clickListener.value = viewModel
                viewModelCancelOrderAndroidViewViewAndroidViewViewOnClickListener = clickListener

                var dismissClickListener = mDismissClickListener
                if (dismissClickListener == null) {
                    dismissClickListener = OnClickListenerImpl1()
                    mDismissClickListener = dismissClickListener
                }
                dismissClickListener.value = viewModel
                viewModelCancelResultPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener = dismissClickListener
            }
            // 0x2 is not in this mask, so a list-only change neither re-reads viewData nor
            // recomputes the button.
            if ((dirtyFlags and 0x3dL) != 0L) {
                if (viewModel != null) {
                    // read viewModel.viewData
                    viewData = viewModel.viewData
                }
                // Slot 0 now tracks the current viewData, or nothing when it is null.
                updateRegistration(0, viewData)
                if (viewData != null) {
                    // read viewData.loading
                    viewDataLoading = viewData.loading
                }
                // 0x40 records that loading is false, which gates reading subStatusName below, so
                // the name is read only when it can affect the button.
                if (viewDataLoading) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            if ((dirtyFlags and 0x26L) != 0L) {
                var viewModelItemsLiveData: LiveData<*>? = null
                if (viewModel != null) {
                    // read viewModel.itemsLiveData
                    viewModelItemsLiveData = viewModel.itemsLiveData
                }
                updateLiveDataRegistration(1, viewModelItemsLiveData)
                // value is whatever the LiveData holds now, possibly null, and is passed on as is.
                if (viewModelItemsLiveData != null) {
                    // read viewModel.itemsLiveData.getValue()
                    viewModelItemsLiveDataGetValue = viewModelItemsLiveData.value as List<ItemViewModel>?
                }
            }
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            if (viewData != null) {
                // read viewData.subStatusName
                viewDataSubStatusName = viewData.subStatusName
            }
            // A null name leaves the empty flag false, so only an empty string hides the button,
            // not a missing name.
            if (viewDataSubStatusName != null) {
                // read viewData.subStatusName.empty
                viewDataSubStatusNameEmpty = viewDataSubStatusName.isEmpty()
            }
        }
        if ((dirtyFlags and 0x3dL) != 0L) {
            // the cancel button is hidden while loading or when no sub-status name is set
            val cancelButtonHidden = viewDataLoading || viewDataSubStatusNameEmpty
            if (cancelButtonHidden) {
                dirtyFlags = dirtyFlags or 0x200L
            } else {
                dirtyFlags = dirtyFlags or 0x100L
            }
            // Only GONE is assigned here; otherwise the value stays 0, which is View.VISIBLE.
            // Example: loading false and subStatusName "" gives GONE, while loading false and
            // "abc" gives VISIBLE.
            if (cancelButtonHidden) {
                androidDatabindingViewDataSubStatusNameEmptyViewVISIBLEViewGONE = View.GONE
            }
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            titleView.setOnClickListener(viewModelCancelResultPostValueEventBooleanFalseJavaLangObjectNullAndroidViewViewOnClickListener)
            cancelButton.setOnClickListener(viewModelCancelOrderAndroidViewViewAndroidViewViewOnClickListener)
        }
        if ((dirtyFlags and 0x26L) != 0L) {
            // Called on a new view model, a full refresh or a list change (0x26), always with the
            // same fixed extra arguments.
            DataBindingAdapters.bindRecyclerItems(recyclerView, viewModelItemsLiveDataGetValue, null, null, false, null, null)
        }
        if ((dirtyFlags and 0x3dL) != 0L) {
            cancelButton.setVisibility(androidDatabindingViewDataSubStatusNameEmptyViewVISIBLEViewGONE)
        }
    }

    // Listener Stub Implementations
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: CancelOrderSubStatusViewModel? = null

        final override fun onClick(view: View) {
            // value is assigned in executeBindings before this listener is set on a view; the !!
            // throws if it is still null.
            value!!.cancelOrder(view)
        }
    }

    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: CancelOrderSubStatusViewModel? = null

        final override fun onClick(view: View) {
            // Each tap posts a new Event(false) to cancelResult on the current view model.
            value!!.cancelResult.postValue(Event(false))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These two views get slots 4 and 5, the indexes the constructor reads them from.
            sViewsWithIds.put(R.id.titleTextView, 4)
            sViewsWithIds.put(R.id.recycler_layout, 5)
        }
    }
}
