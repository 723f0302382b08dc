/*
 * Binds the supply documents screen to a SupplyDocumentsViewModel. The document list fills a
 * RecyclerView and decides whether an empty-state layout shows, and the loading flag drives the
 * pull-to-refresh spinner. setVariable, onFieldChange and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, then updates only the views whose bits are set. Taps and long presses on rows go
 * through two small listener classes that forward to the current view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

class FragmentSupplyDocumentsBindingImpl private constructor(
    @NonNull root: View,
    bindings: Array<Any?>,
    @Nullable bindingComponent: DataBindingComponent?
) : FragmentSupplyDocumentsBinding(
    root,
    bindings[3] as ConstraintLayout,
    bindings[1] as SwipeRefreshLayout,
    bindings[5] as FloatingActionButton,
    bindingComponent
) {
    /**
     * mapBindings fills a 9-slot array, with slots 4 to 8 taken from the ids in sViewsWithIds. The
     * private constructor casts fixed slots to view types, so a layout whose views differ in type
     * fails here with ClassCastException.
     */
    constructor(@NonNull root: View, @Nullable bindingComponent: DataBindingComponent?) :
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds), bindingComponent)

    /**
     * These cached listeners are reused on every rebind, and only their value is pointed at the
     * current view model.
     */
    var viewModelItemClickListenerAndroidxDatabindingViewDataBindingOnClickListener: OnItemClickListenerImpl? = null
    var viewModelItemLongClickItemClickListenerAndroidxDatabindingViewDataBindingOnItemClickListener: OnItemLongClickListenerImpl? = null
    /**
     * Pending-update bits: 0x1 means the document list changed, 0x2 the loading flag changed, 0x4
     * the view model was replaced, and 0x8 a full invalidation. The start value -1 sets every bit.
     * Every write happens under synchronized(this).
     */
    var mDirtyFlags: Long = -1
    @NonNull
    val recyclerView: RecyclerView

    init {
        this.emptyLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView = bindings[2] as RecyclerView
        recyclerView.setTag(null)
        this.refreshLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites instead of ORing, which is enough because both masks used in
            // executeBindings, 0xd and 0xe, contain 0x8.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        @Nullable `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local id 0 is the documentsView LiveData and 1 is the loading ObservableBoolean,
        // matching the ids registered in executeBindings. Returning true asks for a rebind.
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
            1 -> {
                return onChangeViewModelIsRefreshing(fieldId)
            }
        }
        return false
    }

    /**
     * Only property id 0 marks the loading flag dirty; any other id returns false.
     */
    fun onChangeViewModelIsRefreshing(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // binding id of the viewModel variable
            BR.viewModel -> {
                // A non-null value of another type throws ClassCastException, while null is
                // accepted and clears the list and spinner on the next pass.
                this.mViewModel = variable as SupplyDocumentsViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(BR.viewModel)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun executeBindings() {
        // The flags are copied and reset in one locked step, so a change that arrives during
        // binding sets fresh bits for another pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var viewModelDocumentsViewGetValueInt0x10viewModelDocumentsViewGetValueInt0x8 = 0
        var viewModelIsRefreshing: ObservableBoolean? = null
        var viewModelIsRefreshingGet = false
        var viewModelItemLongClickItemClickListener: OnItemLongClickListenerImpl? = null
        var dataInputItemListValue: List<ItemViewModel>? = null
        var viewModelItemClickListener: OnItemClickListenerImpl? = null
        // 0xd (list, view model, invalidate) gates the list and the empty layout, and 0xe
        // (loading, view model, invalidate) gates the spinner. For example, a loading change alone
        // gives 0x2, which passes 0xe but not 0xd, so the list is left alone.
        if ((dirtyFlags and 0xfL) != 0L) {
            val dirtyFlagsAnd0xd = dirtyFlags and 0xdL
            if (dirtyFlagsAnd0xd != 0L) {
                var viewModelDocumentsView: LiveData<*>? = null
                // With no view model, the LiveData and both listeners stay null, so the recycler
                // is bound with no items and no click handling.
                if (viewModel != null) {
                    viewModelDocumentsView = viewModel.documentsView
                    viewModelItemClickListener = this.viewModelItemClickListenerAndroidxDatabindingViewDataBindingOnClickListener
                    if (viewModelItemClickListener == null) {
                        viewModelItemClickListener = OnItemClickListenerImpl()
                        this.viewModelItemClickListenerAndroidxDatabindingViewDataBindingOnClickListener = viewModelItemClickListener
                    }
                    viewModelItemClickListener.value = viewModel
                    viewModelItemLongClickItemClickListener = this.viewModelItemLongClickItemClickListenerAndroidxDatabindingViewDataBindingOnItemClickListener
                    if (viewModelItemLongClickItemClickListener == null) {
                        viewModelItemLongClickItemClickListener = OnItemLongClickListenerImpl()
                        this.viewModelItemLongClickItemClickListenerAndroidxDatabindingViewDataBindingOnItemClickListener = viewModelItemLongClickItemClickListener
                    }
                    viewModelItemLongClickItemClickListener.value = viewModel
                }
                // Re-registering under id 0 moves observation to the current LiveData, or drops it
                // when that is null, so later list changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelDocumentsView)
                // A null list counts as non-empty and keeps the placeholder hidden; only a real
                // empty list shows it.
                @Suppress("UNCHECKED_CAST")
                dataInputItemListValue = viewModelDocumentsView?.value as List<ItemViewModel>?
                val documentsEmpty = dataInputItemListValue?.isEmpty() ?: false
                if (dirtyFlagsAnd0xd != 0L) {
                    dirtyFlags = dirtyFlags or if (documentsEmpty) 0x20L else 0x10L
                }
                // the empty placeholder is hidden while there are documents
                viewModelDocumentsViewGetValueInt0x10viewModelDocumentsViewGetValueInt0x8 = if (!documentsEmpty) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.loading
                }
                // Same pattern under id 1. With a null view model the value stays false, which
                // stops the spinner.
                updateRegistration(1, viewModelIsRefreshing)
                if (viewModelIsRefreshing != null) {
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get()
                }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.emptyLayout.setVisibility(viewModelDocumentsViewGetValueInt0x10viewModelDocumentsViewGetValueInt0x8)
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, dataInputItemListValue, viewModelItemClickListener, viewModelItemLongClickItemClickListener, false, null, null)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.refreshLayout.setRefreshing(viewModelIsRefreshingGet)
        }
    }

    /**
     * The value is always assigned before the listener reaches bindRecyclerItems, so the non-null
     * assertion holds for any listener attached to the recycler.
     */
    class OnItemClickListenerImpl : OnItemClickListener {
        var value: SupplyDocumentsViewModel? = null
        override fun onItemClick(view: View, model: ItemViewModel) {
            value!!.select(view, model)
        }
    }
    /**
     * Each row model must be a SupplyItemModel, since any other ItemViewModel throws
     * ClassCastException. A long press on an unsent document posts it wrapped in an Event, and
     * sent documents are ignored.
     */
    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        var value: SupplyDocumentsViewModel? = null
        override fun onItemLongClick(view: View, model: ItemViewModel) {
            val viewModel = value!!
            val document = (model as SupplyItemModel).document
            if (!document.isSent) {
                viewModel.selectedDocument.postValue(Event(document))
            }
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Slot numbers must match the casts in the private constructor, because slot 5 is the
            // add button handed to the superclass.
            sViewsWithIds.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.addButton, 5)
            sViewsWithIds.put(R.id.imageView, 6)
            sViewsWithIds.put(R.id.textTitleEmpty, 7)
            sViewsWithIds.put(R.id.create_first_document, 8)
        }
    }

}
