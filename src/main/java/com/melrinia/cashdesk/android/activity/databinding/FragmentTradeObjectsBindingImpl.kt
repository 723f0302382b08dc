/*
 * Binds a trade-object selection view model to a recycler list, an item-click listener and an add
 * button that opens trade-object creation for the current organization. setViewModel,
 * invalidateAll and onFieldChange each raise bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock and refreshes only the
 * views whose bits are set. The two listener objects are created once and reused, with their value
 * repointed to the current view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectFragmentDirections
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * The bindings array is indexed by view: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the
 * add button and 3 the search view, matching the casts passed to the base class.
 */
class FragmentTradeObjectsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any>
) : FragmentTradeObjectsBinding(bindingComponent, root, bindings[2] as FloatingActionButton, bindings[3] as SearchView, bindings[1] as RecyclerView) {
    /**
     * Bit 1 means the item LiveData changed, 2 that a view model was set, and 4 a full invalidate;
     * -1 sets every bit, so nothing counts as bound before the first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    var mItemClickListener: OnItemClickListenerImpl? = null
    @JvmField
    var mClickListener: OnClickListenerImpl? = null

    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds))

    init {
        // addButton is nullable here, so its tag is cleared only when it exists.
        this.addButton?.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { if (mDirtyFlags != 0L) true else false }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment: bit 4 alone falls inside both the 0x7 and 0x6 masks, so every view
            // is refreshed.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is accepted; any other id returns false to tell the caller
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel(value as SelectTradeObjectViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SelectTradeObjectViewModel?) {
        // The model is stored before the bit is raised so the rebind reads the new one.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Slot 0 is where executeBindings registers the item LiveData; other slots report no change.
     */
    public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onTradeObjectItemsLiveChanged(data as LiveData<*>?, fieldId)
            else -> false
        }
    }

    private fun onTradeObjectItemsLiveChanged(dataLive: LiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            // Field id 0 raises only bit 1, so the resulting rebind touches the list but not the
            // add button.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                true
            }
            else -> false
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reading and clearing under one lock means a change arriving mid-pass sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var tradeObjectItemsLiveListValue: List<ItemViewModel>? = null
        var javaLangObjectViewModelTradeObjectItemsLive: LiveData<List<ItemViewModel>>? = null
        var viewModelItemClickListenerItemClick: OnItemClickListenerImpl? = null
        val viewModel = this.viewModel

        // Example: flags 1 after a list update pass this 0x7 test but fail the 0x6 tests below, so
        // only the RecyclerView is rebound.
        if ((dirtyFlags and 0x7L) != 0L) {

            if (viewModel != null) {
                // read viewModel.tradeObjectItemsLive
                javaLangObjectViewModelTradeObjectItemsLive = viewModel.tradeObjectItemsLive
                // read viewModel::onItemClick
                viewModelItemClickListenerItemClick = mItemClickListener
                if (viewModelItemClickListenerItemClick == null) {
                    viewModelItemClickListenerItemClick = OnItemClickListenerImpl()
                    mItemClickListener = viewModelItemClickListenerItemClick
                }
                viewModelItemClickListenerItemClick.value = viewModel

            }
            // Keeps slot 0 observing the current LiveData so its updates reach onFieldChange; with
            // no view model the slot gets null.
            updateLiveDataRegistration(0, javaLangObjectViewModelTradeObjectItemsLive)


            if (javaLangObjectViewModelTradeObjectItemsLive != null) {
                tradeObjectItemsLiveListValue = javaLangObjectViewModelTradeObjectItemsLive.value
            }
        }
        var viewModelAddOnClickListener: OnClickListenerImpl? = null
        if ((dirtyFlags and 0x6L) != 0L) {

                if (viewModel != null) {
                    // read viewModel::add
                    if (mClickListener == null) {
                        mClickListener = OnClickListenerImpl()
                    }
                    mClickListener!!.value = viewModel
                    viewModelAddOnClickListener = mClickListener
                }
        }
        if ((dirtyFlags and 0x6L) != 0L) {

            // With no view model the button receives a null listener.
            this.addButton?.setOnClickListener(viewModelAddOnClickListener)
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            DataBindingAdapters.bindRecyclerItems(this.recyclerView, tradeObjectItemsLiveListValue, viewModelItemClickListenerItemClick, null, false, null, null)
        }
    }

    // Listener Stub Implementations
    class OnItemClickListenerImpl : OnItemClickListener{
        @JvmField
        var value: SelectTradeObjectViewModel? = null
        override fun onItemClick(view: View, item: ItemViewModel){
            // Throws if an item is clicked before any view model is bound.
            this.value!!.onItemClick(view, item)
        }
    }
    class OnClickListenerImpl : View.OnClickListener{
        @JvmField
        var value: SelectTradeObjectViewModel? = null
        override fun onClick(arg0: View){
            // Both the bound view model and its current organization must be non-null, or the
            // click throws.
            arg0.findNavController().navigate(
                SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToCreateTradeObject(this.value!!.userContext.currentOrganization!!)
            )
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            // Places the search view, found by id, at bindings index 3, where the constructor
            // casts it to SearchView.
            sViewsWithIds.put(R.id.search_view, 3)
        }
    }
}
