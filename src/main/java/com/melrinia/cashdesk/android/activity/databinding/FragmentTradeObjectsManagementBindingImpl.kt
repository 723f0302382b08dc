/*
 * Binds a trade-objects management view model to a recycler list, an empty-state text, a
 * swipe-refresh spinner and an item-click listener. The listener posts the clicked entity's id as
 * an event. Changes to the item LiveData, the loading flag or the view model each raise their own
 * bit in mDirtyFlags. executeBindings then rebinds only the views whose bits are set, so a loading
 * toggle leaves the list alone and a list update leaves the spinner alone.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.TradeObjectItemModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FragmentTradeObjectsManagementBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any>
) : FragmentTradeObjectsManagementBinding(bindingComponent, root, bindings[4] as FloatingActionButton, bindings[2] as RecyclerView, bindings[1] as SwipeRefreshLayout) {
    /**
     * Bit 1 is visibleItems, 2 the loading flag, 4 the view model and 8 a full invalidate; -1
     * marks everything dirty at construction.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    var mItemClickListener: OnItemClickListenerImpl? = null

    /**
     * Kept here because it is built from bindings index 3 and is not passed to the base class.
     */
    @JvmField
    val emptyText: TextView

    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.emptyText = bindings[3] as TextView
        this.emptyText.setTag(null)
        this.recyclerView.setTag(null)
        this.refreshLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { if (mDirtyFlags != 0L) true else false }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 lies inside both the 0xd and 0xe masks, so a full invalidate refreshes every
            // view.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(value as TradeObjectsManagementViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: TradeObjectsManagementViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 4 also lies in both masks, so a new model rebinds the list and the spinner.
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Slot 0 is the visibleItems LiveData and slot 1 the loading ObservableBoolean, matching the
     * registrations made in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onVisibleItemsChanged(data as LiveData<*>?, fieldId)
            1 -> {
                // The cast fails with ClassCastException if slot 1 ever holds something other than
                // an ObservableBoolean.
                data as ObservableBoolean?
                onLoadingChanged(fieldId)
            }
            else -> false
        }
    }

    private fun onVisibleItemsChanged(dataLive: LiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            // Only field id 0, the whole-value change, marks the list dirty and returns true to
            // request a rebind.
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
                    // Bit 2 selects only the 0xe branch, so the RecyclerView is not rebound when
                    // loading changes.
                    mDirtyFlags = mDirtyFlags or 2
                }
                true
            }
            else -> false
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so changes arriving during
            // the pass are kept for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var javaLangObjectViewModelVisibleItemsGetValueVisibleItemsIsEmpty = false
        var visibleItemsValue: List<ItemViewModel>? = null
        var javaLangObjectViewModelVisibleItems: LiveData<List<ItemViewModel>>? = null
        var viewModelItemClickListenerItemClick: OnItemClickListenerImpl? = null
        var viewModelLoadingGet = false
        var viewModelLoading: ObservableBoolean? = null
        var viewModel = this.viewModel
        var viewModelVisibleItemsEmptyVis = 0

        if ((dirtyFlags and 0xfL) != 0L) {


            // 0xd is bits 1, 4 and 8. Example: flags 2 from a loading change fail here and pass
            // 0xe, so only isRefreshing is updated.
            if ((dirtyFlags and 0xdL) != 0L) {

                if (viewModel != null) {
                    // read viewModel.visibleItems
                    javaLangObjectViewModelVisibleItems = viewModel.visibleItems
                    // read viewModel::onItemClick
                    viewModelItemClickListenerItemClick = mItemClickListener
                    // One listener instance is reused across passes; only its value is repointed.
                    if (viewModelItemClickListenerItemClick == null) {
                        viewModelItemClickListenerItemClick = OnItemClickListenerImpl()
                        mItemClickListener = viewModelItemClickListenerItemClick
                    }
                    viewModelItemClickListenerItemClick.value = viewModel

                }
                // Observing the current LiveData under slot 0 routes its updates to
                // onVisibleItemsChanged.
                updateLiveDataRegistration(0, javaLangObjectViewModelVisibleItems)


                if (javaLangObjectViewModelVisibleItems != null) {
                    // read viewModel.visibleItems.getValue()
                    visibleItemsValue = javaLangObjectViewModelVisibleItems.value


                    if (visibleItemsValue != null) {
                        // read viewModel.visibleItems.getValue().isEmpty()
                        javaLangObjectViewModelVisibleItemsGetValueVisibleItemsIsEmpty = visibleItemsValue.isEmpty()
                    }
                }
                if ((dirtyFlags and 0xdL) != 0L) {
                    // The empty flag is true only for a non-null, empty list; a null LiveData or
                    // null value leaves it false.
                    if (javaLangObjectViewModelVisibleItemsGetValueVisibleItemsIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }


                // read viewModel.visibleItems.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelVisibleItemsEmptyVis = if (javaLangObjectViewModelVisibleItemsGetValueVisibleItemsIsEmpty) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xeL) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading
                    }
                    // Observing the loading flag under slot 1 routes its changes to
                    // onLoadingChanged; with no view model the slot gets null.
                    updateRegistration(1, viewModelLoading)


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get()
                    }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {

            this.emptyText.visibility = viewModelVisibleItemsEmptyVis
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, visibleItemsValue, viewModelItemClickListenerItemClick, null, false, null, null)
        }
        if ((dirtyFlags and 0xeL) != 0L) {

            // Without a view model or loading flag this stays false, stopping the spinner.
            this.refreshLayout.isRefreshing = viewModelLoadingGet
        }
    }

    // Listener Stub Implementations
    class OnItemClickListenerImpl : OnItemClickListener{
        @JvmField
        var value: TradeObjectsManagementViewModel? = null
        override fun onItemClick(view: View, item: ItemViewModel){
            // Items must be TradeObjectItemModel, or the cast throws; entities without an id are
            // ignored.
            val id = (item as TradeObjectItemModel).entity.id ?: return
            // postValue delivers the event on the main thread, and the bound view model must be
            // non-null here.
            this.value!!.errorEvents.postValue(Event(id))
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            // Places the view with id addOrgFb at bindings index 4, where the constructor casts it
            // to a FloatingActionButton.
            sViewsWithIds.put(R.id.addOrgFb, 4)
        }
    }
}
