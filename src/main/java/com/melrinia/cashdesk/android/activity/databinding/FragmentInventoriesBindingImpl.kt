/*
 * Binds the inventories list screen to an InventoriesViewModel. The view model and three observed
 * sources (data, loading and visibleInventories) each set a bit in dirtyFlags. executeBindings
 * snapshots those bits and refreshes only the progress bar, the swipe-refresh indicator, the list
 * and the constraintLayout shown for an empty list, according to which masks overlap. Item clicks
 * and long clicks go through two cached listener objects that point at the current view model.
 * init calls invalidateAll to schedule the first full pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoryItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * The parent constructor receives slots 6, 3, 4 and 1 of the mapped view array, and the list comes
 * from slot 2.
 */
class FragmentInventoriesBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentInventoriesBinding(
    component,
    view,
    bindings[6] as FloatingActionButton,
    bindings[3] as ConstraintLayout,
    bindings[4] as ProgressBar,
    bindings[1] as SwipeRefreshLayout
) {

    /**
     * mapBindings fills 10 slots, and slots 5 to 9 come from viewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewsWithIds))

    /**
     * Created on first use and reused afterwards, with value set to the current view model
     * whenever the list bits are pending.
     */
    var itemLongClickListener: OnItemLongClickListenerImpl? = null
    var itemClickListener: OnItemClickListenerImpl? = null
    /**
     * Bits: 0x1 data replaced, 0x2 loading ObservableBoolean changed, 0x4 visibleInventories
     * LiveData changed, 0x8 viewModel set, 0x10 data.loading (365), 0x20 full invalidate. Every
     * read and write happens under synchronized(this).
     */
    var dirtyFlags: Long = -1
    val recyclerView: RecyclerView = bindings[2] as RecyclerView

    init {
        constraintLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        progressBar.tag = null
        swipeRefreshLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The pending bits are snapshotted and cleared under the lock, and then only views whose masks
     * overlap them are updated.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // localize variables for thread safety
        // viewModel
        val viewModel = viewModel
        var viewModelOnItemClick: OnItemClickListenerImpl? = null
        var viewModelOnItemLongClick: OnItemLongClickListenerImpl? = null
        var viewModelLoadingGet: Boolean = false
        // viewModel.visibleInventories.getValue()
        var viewModelVisibleInventoriesGet: List<ItemViewModel>? = null
        var viewModelVisibleInventoriesEmptyVisibility: Int = 0
        var viewModelDataLoadingViewVISIBLEViewGONE: Int = 0
        if ((dirtyFlags and 0x3fL) != 0L) {
            // 0x39 covers data replaced, data.loading, viewModel set and full invalidate. These
            // decide the progress bar's visibility, and it is GONE when there is no data or no
            // view model.
            if ((dirtyFlags and 0x39L) != 0L) {
                // viewModel.data
                val viewModelData: InventoriesViewData? = viewModel?.data
                updateRegistration(0, viewModelData)
                // read viewModel.data.loading
                val viewModelDataLoading = viewModelData?.loading ?: false
                dirtyFlags = dirtyFlags or if (viewModelDataLoading) 0x80L else 0x40L
                viewModelDataLoadingViewVISIBLEViewGONE = if (viewModelDataLoading) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
            }
            // 0x2c covers the LiveData, viewModel set and full invalidate. These refresh the list,
            // the empty layout and both listeners. Without a view model, the listeners and list
            // stay null.
            if ((dirtyFlags and 0x2cL) != 0L) {
                var viewModelVisibleInventories: LiveData<*>? = null
                if (viewModel != null) {
                    var longClickListener = this.itemLongClickListener
                    if (longClickListener == null) {
                        longClickListener = OnItemLongClickListenerImpl()
                        this.itemLongClickListener = longClickListener
                    }
                    longClickListener.value = viewModel
                    viewModelOnItemLongClick = longClickListener
                    viewModelVisibleInventories = viewModel.visibleInventories
                    var clickListener = this.itemClickListener
                    if (clickListener == null) {
                        clickListener = OnItemClickListenerImpl()
                        this.itemClickListener = clickListener
                    }
                    clickListener.value = viewModel
                    viewModelOnItemClick = clickListener
                }
                // Observes the LiveData as local field 2. Updates arrive through onChangeVisible
                // only while the binding has a lifecycle owner.
                updateLiveDataRegistration(2, viewModelVisibleInventories)
                // read viewModel.visibleInventories.getValue()
                @Suppress("UNCHECKED_CAST")
                viewModelVisibleInventoriesGet = viewModelVisibleInventories?.value as List<ItemViewModel>?
                val viewModelVisibleInventoriesEmpty = viewModelVisibleInventoriesGet?.isEmpty() ?: false
                dirtyFlags = dirtyFlags or if (viewModelVisibleInventoriesEmpty) 0x200L else 0x100L
                viewModelVisibleInventoriesEmptyVisibility = if (viewModelVisibleInventoriesEmpty) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
            }
            // The swipe indicator follows a separate ObservableBoolean, registered as local field
            // 1, and a null value reads as false.
            if ((dirtyFlags and 0x2aL) != 0L) {
                val viewModelLoading: ObservableBoolean? = viewModel?.loading
                updateRegistration(1, viewModelLoading)
                // get viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading?.get() ?: false
            }
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            this.constraintLayout.setVisibility(viewModelVisibleInventoriesEmptyVisibility)
            // Passes the current list, which may be null, and both listeners to bindRecyclerItems
            // in the same pass in which the empty layout is toggled.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelVisibleInventoriesGet, viewModelOnItemClick, viewModelOnItemLongClick, false, null, null)
        }
        if ((dirtyFlags and 0x39L) != 0L) {
            this.progressBar.setVisibility(viewModelDataLoadingViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            this.swipeRefreshLayout.setRefreshing(viewModelLoadingGet)
        }
    }

    // Listener Stub Implementations
    class OnItemClickListenerImpl : OnItemClickListener {
        lateinit var value: InventoriesViewModel

        /**
         * Delegates straight to the view model's select with the clicked view and item.
         */
        override fun onItemClick(view: android.view.View, selection: ItemViewModel) =
                value.select(view, selection)
    }

    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        lateinit var value: InventoriesViewModel

        override fun onItemLongClick(view: android.view.View, selection: ItemViewModel) {
            val viewModel = value
            // Every long-pressed item must be an InventoryItemModel, otherwise this cast throws.
            val inventoryItem = selection as InventoryItemModel
            // only inventories that were not sent yet react to a long click
            if (!inventoryItem.inventoryDocument.isSent) {
                viewModel.documentEvent.postValue(Event(inventoryItem.inventoryDocument))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as InventoriesViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: InventoriesViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * The bits are assigned instead of ORed. 0x20 belongs to all three output masks, so every view
     * is refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Slots 0 to 2 match the updateRegistration and updateLiveDataRegistration calls in
     * executeBindings. Any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldInnerId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeData(localFieldObj as InventoriesViewData?, localFieldInnerId)
            }
            1 -> {
                return onChangeLoading(localFieldObj as ObservableBoolean?, localFieldInnerId)
            }
            2 -> {
                return onChangeVisible(localFieldObj as LiveData<*>?, localFieldInnerId)
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole data object changed; 365 is its loading property.
     */
    private fun onChangeData(data: InventoriesViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            // loading
            365 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * An ObservableBoolean reports only fieldId 0, which is mapped to bit 0x2.
     */
    fun onChangeLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * A LiveData change arrives as fieldId 0 and sets bit 0x4, so the list and empty layout are
     * rebuilt from its current value.
     */
    fun onChangeVisible(visible: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Views with ids but no expressions, located by mapBindings into slots 5 to 9.
     */
    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.view_fab_shadow, 5)
            put(R.id.addButton, 6)
            put(R.id.imageView, 7)
            put(R.id.textTitleEmpty, 8)
            put(R.id.textSubtitleEmpty, 9)
        }
    }
}
