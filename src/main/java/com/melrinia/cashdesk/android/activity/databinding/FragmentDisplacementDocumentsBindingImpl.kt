/*
 * Binds the displacement documents list screen to a DisplacementDocumentsViewModel. The documents
 * LiveData is observed under local id 0 and the loading flag under local id 1; their
 * notifications, a new view model or invalidateAll set bits in mDirtyFlags. executeBindings clears
 * those bits and updates only the list with the empty-state layout, or only the refresh spinner,
 * depending on which bits are set. Two listener classes forward item clicks and long clicks to the
 * current view model.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.item.DisplacementItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

class FragmentDisplacementDocumentsBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    os: Array<Any?>
) : FragmentDisplacementDocumentsBinding(view, os[3] as ConstraintLayout, os[1] as SwipeRefreshLayout, os[5] as FloatingActionButton, component) {
    var itemClickListener: OnItemClickListenerImpl? = null
    var itemLongClickListener: OnItemLongClickListenerImpl? = null
    /**
     * Bits: 0x1 documents list, 0x2 loading flag, 0x4 view model replaced, 0x8 full invalidate. It
     * starts at -1 until init's invalidateAll sets 0x8.
     */
    var mDirtyFlags: Long = -1.toLong()
    /**
     * This RecyclerView is held here and not by the superclass, so it is assigned from slot 2 in
     * init.
     */
    val recyclerView: RecyclerView

    /**
     * mapBindings fills an array of 9 views, with ids from sViewsWithIds at indices 4 to 8.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

    init {
        this.rootLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.recyclerView = os[2] as RecyclerView
        this.recyclerView.tag = null
        this.refreshLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both the list mask 0xd and the refresh mask 0xe, so a full invalidate
            // refreshes both.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only whole-object notifications count; any other field id from either observable is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0001L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModelRefreshing(fieldId)
        }
        return false
    }

    fun onChangeViewModelRefreshing(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0002L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as DisplacementDocumentsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: DisplacementDocumentsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0004L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Example: loading set to true sends onFieldChange(1, _all), which sets 0x2. That bit matches
     * 0xf and 0xe but not 0xd, so only the spinner is updated and the list is left untouched.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val varViewModel = mViewModel
        var emptyVisibility = 0
        var viewModelRefreshing: ObservableBoolean? = null
        var viewModelRefreshingGet = false
        var longClickListener: OnItemLongClickListenerImpl? = null
        var itemsValue: List<ItemViewModel>? = null
        var clickListener: OnItemClickListenerImpl? = null
        if ((dirtyFlags and 0x000fL) != 0L) {
            if ((dirtyFlags and 0x000dL) != 0L) {
                var viewModelItems: LiveData<*>? = null
                // Without a view model, both listeners stay null and the list is bound with no
                // click handling.
                if (varViewModel != null) {
                    viewModelItems = varViewModel.displacementDocuments
                    clickListener = itemClickListener
                    if (clickListener == null) {
                        clickListener = OnItemClickListenerImpl()
                        itemClickListener = clickListener
                    }
                    clickListener.value = varViewModel
                    longClickListener = itemLongClickListener
                    if (longClickListener == null) {
                        longClickListener = OnItemLongClickListenerImpl()
                        itemLongClickListener = longClickListener
                    }
                    longClickListener.value = varViewModel
                }
                // Re-targets the local id 0 observation to the current documents LiveData, or
                // drops it when there is none.
                updateLiveDataRegistration(0, viewModelItems)
                itemsValue = viewModelItems?.value as List<ItemViewModel>?
                val itemsValueIsEmpty = itemsValue?.isEmpty() ?: false
                dirtyFlags = dirtyFlags or if (itemsValueIsEmpty) 0x0020L else 0x0010L
                emptyVisibility = if (itemsValueIsEmpty) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x000eL) != 0L) {
                if (varViewModel != null) {
                    viewModelRefreshing = varViewModel.loading
                }
                // Observes the current loading flag; if it is null, the spinner is set to not
                // refreshing.
                updateRegistration(1, viewModelRefreshing)
                if (viewModelRefreshing != null) {
                    viewModelRefreshingGet = viewModelRefreshing.get()
                }
            }
        }
        if ((dirtyFlags and 0x000dL) != 0L) {
            // rootLayout is visible only when the list is present and empty.
            this.rootLayout.visibility = emptyVisibility
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, itemsValue, clickListener, longClickListener, false, null, null)
        }
        if ((dirtyFlags and 0x000eL) != 0L) {
            this.refreshLayout.isRefreshing = viewModelRefreshingGet
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        var value: DisplacementDocumentsViewModel? = null

        /**
         * Passes both the clicked view and its item model on to the view model's select.
         */
        override fun onItemClick(v: View, i: ItemViewModel) {
            this.value!!.select(v, i)
        }
    }

    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        var value: DisplacementDocumentsViewModel? = null

        override fun onItemLongClick(v: View, i: ItemViewModel) {
            val viewModel = this.value!!
            // Long-pressed items must be DisplacementItemModel instances, or the cast throws.
            val itemModel = i as DisplacementItemModel
            // Sent documents are not editable.
            if (!itemModel.document.isSent) {
                // Only unsent documents are published, wrapped in an Event, through postValue,
                // which can be called from any thread.
                viewModel.selectedDocument.postValue(Event(itemModel.document))
            }
        }
    }

    companion object {
        /**
         * Maps layout ids that have no binding expression to slots 4 to 8; slot 5 becomes the add
         * button passed to the superclass.
         */
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.addButton, 5)
            sViewsWithIds.put(R.id.imageView, 6)
            sViewsWithIds.put(R.id.textTitleEmpty, 7)
            sViewsWithIds.put(R.id.create_first_document, 8)
        }
    }
}
