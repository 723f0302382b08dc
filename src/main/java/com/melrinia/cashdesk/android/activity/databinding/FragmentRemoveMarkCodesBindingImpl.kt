/*
 * Binds the remove-mark-codes screen to a RemoveMarkCodesViewModel. The mark codes list comes from
 * a LiveData and fills the RecyclerView, with no item click handler. The remove button is hidden
 * or shown from removeButtonHidden and, when tapped, navigates to the remove-all dialog. Setting
 * the view model or a change in the observed list sets bits in mDirtyFlags and requests a rebind.
 * executeBindings clears the flags under the lock and refreshes only what those bits cover. The
 * companion's id table gives slots to views that have ids but no bound values.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * In bindings, index 0 is the root ConstraintLayout, index 1 the RecyclerView and index 2 the
 * Button.
 */
class FragmentRemoveMarkCodesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : FragmentRemoveMarkCodesBinding(bindingComponent, root, bindings[2] as Button?,
        bindings[1] as RecyclerView?
) {
    /**
     * Created on the first bind that has a view model and reused afterwards; executeBindings only
     * swaps its value.
     */
    @JvmField
    var clickListener: OnClickListenerImpl? = null
    /**
     * Uses the same bits: 0x1 list changed, 0x2 new view model, 0x4 full invalidation; -1 lasts
     * until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    init {
        removeButton.tag = null
        markCodesList.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Six slots cover the three bound views plus the three id-only views at slots 3 to 5 in
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)!!)

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: RemoveMarkCodesViewModel? = null

        // value must be set, or the !! throws; the view model itself is not used, and the nav
        // controller is looked up from the tapped view.
        override fun onClick(arg0: View) {
            value!!.apply {
                arg0.findNavController().navigate(ActionOnlyNavDirections(R.id.action_removeMarkCodesFragment_to_removeAllMarkCodesDialog))
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        var markCodesDataLiveDataList: List<ItemViewModel>? = null
        // Takes and clears the flags atomically, so changes flagged while this runs wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var androidXDatabindingViewDatabindingAdapterBooleanremoveButtonHidden = false
        var androidXDatabindingViewDatabindingAdapterIntegerremoveButtonHiddenVISIBLE = 0
        val viewModel: RemoveMarkCodesViewModel? = this.mRemoveMarkCodesViewModel
        var clickListenerImpl: OnClickListenerImpl? = null
        // Any bit refreshes the list, and slot 0 follows the current LiveData or stops observing
        // when there is no view model.
        if (dirtyFlags and 0x7.toLong() != 0L) {
            var removeMarkCodesViewModelMarkCodesDataLiveData: LiveData<*>? = null
            if (viewModel != null) {
                removeMarkCodesViewModelMarkCodesDataLiveData = viewModel.markCodesDataLiveData
            }
            updateLiveDataRegistration(0, removeMarkCodesViewModelMarkCodesDataLiveData)
            if (removeMarkCodesViewModelMarkCodesDataLiveData != null) {
                @Suppress("UNCHECKED_CAST")
                markCodesDataLiveDataList = removeMarkCodesViewModelMarkCodesDataLiveData.value as List<ItemViewModel>?
            }
        }
        // Button state depends only on the view model, so a list-only change (0x1) leaves it
        // alone.
        if (dirtyFlags and 0x6.toLong() != 0L) {
            if (viewModel != null) {
                androidXDatabindingViewDatabindingAdapterBooleanremoveButtonHidden =
                    viewModel.removeButtonHidden
                clickListenerImpl = clickListener
                if (clickListenerImpl == null) {
                    clickListenerImpl = OnClickListenerImpl()
                    clickListener = clickListenerImpl
                }
                clickListenerImpl.value = viewModel
            }
            if (dirtyFlags and 0x6.toLong() != 0L) {
                if (androidXDatabindingViewDatabindingAdapterBooleanremoveButtonHidden) {
                    dirtyFlags = dirtyFlags or 0x10.toLong()
                } else {
                    dirtyFlags = dirtyFlags or 0x8.toLong()
                }
            }
            // With no view model the flag stays false, so the button is VISIBLE; GONE also frees
            // its layout space.
            androidXDatabindingViewDatabindingAdapterIntegerremoveButtonHiddenVISIBLE = if (androidXDatabindingViewDatabindingAdapterBooleanremoveButtonHidden) View.GONE else View.VISIBLE
        }
        if (dirtyFlags and 0x6.toLong() != 0L) {
            removeButton.visibility = androidXDatabindingViewDatabindingAdapterIntegerremoveButtonHiddenVISIBLE
            // clickListenerImpl is null when there is no view model, which removes any earlier
            // click handler.
            removeButton.setOnClickListener(clickListenerImpl)
        }
        if (dirtyFlags and 0x7.toLong() != 0L) {
            // Passes no click listener, so list items are shown without a tap action.
            DataBindingAdapters.bindRecyclerItems(markCodesList,
                markCodesDataLiveDataList, null,
                null, false,
                null, null)
        }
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
            // 0x4 matches both masks in executeBindings, so the next pass rebinds the list and the
            // button.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0
            -> {
                observable as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value_: Any?): Boolean {
        if (563 == variableId) {
            // Routes through the typed setter so both entry points flag 0x2, notify the same id
            // and request a rebind.
            setRemoveMarkCodesViewModel(value_ as RemoveMarkCodesViewModel?)
            return true
        }
        return false
    }

    override fun setRemoveMarkCodesViewModel(viewModel: RemoveMarkCodesViewModel?) {
        this.mRemoveMarkCodesViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(563)
        // Without requestRebind the new view model would not show until some other change
        // triggered a pass.
        super.requestRebind()
    }

    companion object {
        /**
         * Maps each id-only view to its slot in the bindings array so mapBindings can place it.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.textViewNumber, 3)
            sViewsWithIds.put(R.id.textViewMarkCodes, 4)
            sViewsWithIds.put(R.id.line1, 5)
        }
    }
}
