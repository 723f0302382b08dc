/*
 * Connects the UPD list screen to a NewUpdsViewModel. The updsLiveData list fills the
 * RecyclerView, rootLayout appears only when the list is empty, and the loading flag drives the
 * swipe-refresh spinner. Changes OR bits into dirtyFlags under the object lock: 1 for the list
 * LiveData, 2 for loading, 4 for the view model and 8 for full invalidation. executeBindings takes
 * and clears those bits together and updates only the affected views. Tapping an item gives every
 * product in that UPD a new random uuid, then navigates to the detail screen with the UPD
 * serialized as JSON.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import java.util.UUID

class FragmentNewUpdsBindingImpl : FragmentNewUpdsBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the
     * full-invalidation bit.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Bit 4 falls in both masks, 0xd for the list and 0xe for refresh, so swapping the model
     * refreshes the whole screen.
     */
    override fun setViewModel(viewModel: NewUpdsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        // 563 is the binding id of the viewModel variable
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Created on the first bind that has a view model and reused afterwards. Each pass only
     * repoints its value at the current model.
     */
    @JvmField
    var itemClickListener: OnItemClickListenerImpl? = null

    /**
     * mapBindings holds the root at 0, swipeRefresh at 1, the RecyclerView at 2 and rootLayout at
     * 3. The RecyclerView is stored here rather than passed to super.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, mapBindings: Array<Any>?
    ) :
            super(
                bindingComponent,
                root,
                mapBindings!![3] as ConstraintLayout,
                mapBindings!![1] as SwipeRefreshLayout
            ) {
        this.rootLayout.tag = null
        (mapBindings!![0] as ConstraintLayout).tag = null
        this.recyclerView = mapBindings!![2] as RecyclerView
        this.recyclerView.tag = null
        this.swipeRefresh.tag = null
        // Links the root to this binding, then marks everything dirty so the first pass fills all
        // views.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The 7 slots are the four views above plus the three sViewsWithIds entries at indices 4 to 6.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 7, null, sViewsWithIds
        )
    )

    @JvmField
    val recyclerView: RecyclerView

    /**
     * Computes the list and loading values only for the dirty groups, then writes them. Example: a
     * new list value sets 0x1. 0x1 and 0xd are non-zero, so the list and rootLayout are updated.
     * 0x1 and 0xe give 0, so the spinner is left as it is.
     */
    public override fun executeBindings() {
        var localDirtyFlags: Long
        var rootLayoutVisibility = 0
        val localListeners: OnItemClickListenerImpl?
        val viewModelLoadingBoolean: Boolean
        // Copying and zeroing under the lock means a change that arrives mid-pass keeps its bit
        // for the next pass.
        synchronized(this) {
            localDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        val viewModelVisibleItemsGetValue: List<ItemViewModel>?

        if (localDirtyFlags and 0xfL != 0L) {
            // 0xd combines the list LiveData (1), the view model (4) and full invalidation (8).
            if (localDirtyFlags and 0xdL != 0L) {
                val updsLiveData: LiveData<*>?
                if (viewModel != null) {
                    updsLiveData = viewModel.updsLiveData
                    var listener = this.itemClickListener
                    if (listener == null) {
                        listener = OnItemClickListenerImpl()
                        this.itemClickListener = listener
                    }
                    listener.value = viewModel
                    localListeners = listener
                } else {
                    updsLiveData = null
                    localListeners = null
                }
                // Slot 0 observes updsLiveData. Its updates return through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, updsLiveData)
                viewModelVisibleItemsGetValue = updsLiveData?.value as List<ItemViewModel>?
                val viewModelVisibleItemsBoolean = viewModelVisibleItemsGetValue?.isEmpty() ?: false
                if (localDirtyFlags and 0xdL != 0L) {
                    if (viewModelVisibleItemsBoolean) {
                        localDirtyFlags = localDirtyFlags or 0x20L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x10L
                    }
                }
                // An empty list gives VISIBLE, and a list of three UPDs gives GONE.
                rootLayoutVisibility = if (viewModelVisibleItemsBoolean) View.VISIBLE else View.GONE
            } else {
                viewModelVisibleItemsGetValue = null
                localListeners = null
            }
            // 0xe combines loading (2), the view model (4) and full invalidation (8).
            if ((localDirtyFlags and 0xeL) != 0L) {
                val loading = viewModel?.loading
                // Slot 1 observes the loading flag. A missing model or flag is read as false,
                // which stops the spinner.
                updateRegistration(1, loading)
                viewModelLoadingBoolean = loading?.get() ?: false
            } else {
                viewModelLoadingBoolean = false
            }
        } else {
            localListeners = null
            viewModelVisibleItemsGetValue = null
            viewModelLoadingBoolean = false
        }
        // Each view group is written only when its own mask has a dirty bit.
        if ((localDirtyFlags and 0xdL) != 0L) {
            this.rootLayout.visibility = rootLayoutVisibility
            DataBindingAdapters.bindRecyclerItems(
                this.recyclerView, viewModelVisibleItemsGetValue,
                localListeners, null, false, null, null
            )
        }
        if ((localDirtyFlags and 0xeL) != 0L) {
            // The spinner mirrors loading: true shows it and false hides it.
            swipeRefresh.isRefreshing = viewModelLoadingBoolean
        }
    }

    /**
     * Assigns rather than ORs. Bit 8 alone matches both masks, so every view is refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Any set bit means a rebind is still due.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts only the viewModel id. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as NewUpdsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is the list LiveData and slot 1 the loading observable. Only whole-value changes,
     * fieldId 0, mark a bit and return true.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> return onChangeViewModelLoading(fieldId)
        }
        return false
    }

    /**
     * Sets bit 2, so the next pass touches only the swipe-refresh state unless other bits are set.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var value: NewUpdsViewModel? = null

        override fun onItemClick(view: View, itemViewModel: ItemViewModel) {
            // Fails with a NullPointerException if no view model has been bound to this listener.
            value!!
            // Only NewUpdItemModel taps navigate. Other items are ignored.
            if (itemViewModel is NewUpdItemModel) {
                // every product gets a fresh uuid before the document is opened
                itemViewModel.upd.content?.products?.forEach { product ->
                    product.uuid = UUID.randomUUID().toString()
                }
                // The new uuids are written into the item's own UPD before it is serialized, so
                // each tap sends, and keeps, a fresh set. toJson must return non-null here.
                view.findNavController().navigate(
                    NewUpdsFragmentDirections.actionNewUpdsFragmentToNewUpdFragment(itemViewModel.upd.toJson()!!)
                )
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * These ids belong to unbound views. mapBindings fills them into slots 4 to 6.
         */
        init {
            sViewsWithIds.put(R.id.imageView, 4)
            sViewsWithIds.put(R.id.textTitleEmpty, 5)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 6)
        }
    }
}
