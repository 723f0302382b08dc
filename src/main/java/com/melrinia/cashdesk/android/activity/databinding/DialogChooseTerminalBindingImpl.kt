/*
 * Binds the terminal chooser dialog to ChooseTerminalListDialogViewModel. The terminalItemsData
 * LiveData supplies the rows of the terminal list, and tapping a row posts that row's terminal to
 * selectedTerminalEvent. mDirtyFlags carries 0x1 for a new items value, 0x2 for a new view model
 * and 0x4 for a full invalidation. Any of these makes executeBindings re-read the LiveData and
 * resend the rows and the listener to DataBindingAdapters.bindRecyclerItems. A LiveData change
 * reaches the binding through slot 0 of updateLiveDataRegistration and then onFieldChange, which
 * sets 0x1 and asks for a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalItemViewModel
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

/**
 * The superclass takes the view, the list from slot 1 and the binding component, in that order.
 */
class DialogChooseTerminalBindingImpl private constructor(view: View?, os: Array<Any?>, bindingComponent: DataBindingComponent?) : DialogChooseTerminalBinding(view, os[1] as RecyclerView?, bindingComponent) {
    /**
     * Starts with all bits set. init's invalidateAll narrows this to 0x4.
     */
    private var mDirtyFlags : Long = -1L
    private var mViewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener : OnItemClickListenerImpl? = null

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and zeroing the flags in one locked step keeps any bits set during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener: OnItemClickListenerImpl? = null
        var viewModelTerminalItemsDataGetValue: LiveData<*>? = null
        var androidDatabindingAdaptersDataBindingAdaptersBindClickableRecyclerItemList: List<ItemViewModel>? = null
        if (dirtyFlags and 0x7L != 0L) {
            // With a null view model, both the LiveData and the listener stay null, so null is
            // passed for both.
            if (viewModel != null) {
                viewModelTerminalItemsDataGetValue = viewModel.terminalItemsData
                if (mViewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener == null) {
                    mViewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener = OnItemClickListenerImpl()
                }
                mViewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener!!.value = viewModel
                viewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener = mViewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener
            }
            // Registering slot 0 subscribes to the current terminalItemsData. Passing null drops
            // any earlier subscription.
            updateLiveDataRegistration(0, viewModelTerminalItemsDataGetValue)

            if (viewModelTerminalItemsDataGetValue != null) {
                // A null LiveData value leaves the row list null.
                androidDatabindingAdaptersDataBindingAdaptersBindClickableRecyclerItemList = viewModelTerminalItemsDataGetValue.value as List<ItemViewModel>?
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            // The only dirty check uses 0x7, so every kind of change resends both the list and the
            // listener.
            DataBindingAdapters
                .bindRecyclerItems(
                    terminalList,
                    androidDatabindingAdaptersDataBindingAdaptersBindClickableRecyclerItemList,
                    viewModelSelectedTerminalEventPostValueAndroidViewViewOnItemClickListener,
                    null,
                    false,
                    null,
                    null )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (
                mDirtyFlags != 0L ) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 on its own passes the 0x7 check, so a full pass follows.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTerminalItemsData(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as ChooseTerminalListDialogViewModel?)
        }
        else  {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ChooseTerminalListDialogViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    private fun onChangeViewModelTerminalItemsData(ViewModelTerminalItemsData: LiveData<*>?, fieldId: Int): Boolean {
        // Only BR._all marks the items dirty. The true result makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    class OnItemClickListenerImpl : OnItemClickListener {

        var value: ChooseTerminalListDialogViewModel? = null

        override fun onItemClick(view: View, itemViewModel: ItemViewModel) {
            val viewModel = value!!
            // Each row must be a ChooseTerminalItemViewModel, or this cast throws. The posted
            // Event wraps that row's terminal.
            viewModel.selectedTerminalEvent.postValue(Event((itemViewModel as ChooseTerminalItemViewModel).terminal))
        }
    }

    companion object {
        /**
         * Slot 2 is found by this id. Slot 0 is the root LinearLayout and slot 1 is the terminal
         * list.
         */
        @JvmStatic
        private val sViewsWithIds : SparseIntArray? = SparseIntArray().apply { put( R.id.nameTextView, 2) }
    }

    /**
     * Three slots cover the indices 0 to 2.
     */
    constructor(view: View?, bindingComponent: DataBindingComponent?): this(view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds), bindingComponent)

    /**
     * Tags on the root and the list are cleared before setRootTag. invalidateAll then schedules
     * the first executeBindings pass.
     */
    init {
        (os[0] as LinearLayout).tag = null
        terminalList!!.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
