/*
 * Binds a ScannerConnectionViewModel's items LiveData to a RecyclerView and turns item taps into
 * navigation. Changes set bits in dirtyFlags under a lock: bit 1 for the items LiveData, bit 2 for
 * a new view model and bit 4 for invalidateAll. executeBindings clears them and rebinds the list
 * whenever any of the three is set. The nested listener reads the tapped row's connection and
 * navigates to its direction.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionItemModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

open class FragmentScannerConnectionBindingImpl : FragmentScannerConnectionBinding {

    var itemClickListener: OnItemClickListenerImpl? = null

    /**
     * Guarded by this object's lock; it starts with all bits set, then invalidateAll narrows it to
     * 4.
     */
    var dirtyFlags: Long = -1
    val recyclerView: RecyclerView

    /**
     * Two view slots: 0 is the root ConstraintLayout and 1 is the RecyclerView.
     */
    constructor(root: View, @Nullable bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root) {

        this.dirtyFlags = -1
        (bindings[0] as ConstraintLayout).setTag(null)
        val recyclerView = bindings[1] as RecyclerView
        this.recyclerView = recyclerView
        this.recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun executeBindings() {
        val flags: Long
        var itemsValue: LiveData<*>? = null
        var onClickListenerImpl: OnItemClickListenerImpl? = null
        val recyclerViewAdapterItemsItems: List<ItemViewModel>?
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val scannerConnectionViewModel = this.mViewModel
        // Mask 7 covers all three bits, so any change rebinds the list. A null view model leaves
        // itemsValue null, so slot 0 stops observing the old LiveData and the list gets null items
        // and no click listener.
        if ((flags and 7) != 0L) {
            if (scannerConnectionViewModel != null) {
                itemsValue = scannerConnectionViewModel.items
                onClickListenerImpl =
                    this.itemClickListener ?: OnItemClickListenerImpl().also { this.itemClickListener = it }
                onClickListenerImpl.viewModel = scannerConnectionViewModel

            }
            updateLiveDataRegistration(0, itemsValue)
            // The cast is unchecked; the LiveData must hold ItemViewModel entries for the adapter.
            recyclerViewAdapterItemsItems = if (itemsValue != null) itemsValue.value as List<ItemViewModel>? else null
        } else {
            recyclerViewAdapterItemsItems = null
        }
        if ((flags and 7) != 0L) {
            DataBindingAdapters.bindRecyclerItems(
                this.recyclerView,
                recyclerViewAdapterItemsItems,
                onClickListenerImpl,
                null,
                false,
                null,
                null
            )
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Slot 0 is the items LiveData registered in executeBindings; other slots return false.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelItems(`object` as LiveData<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelItems(liveData: LiveData<*>?, fieldId: Int): Boolean {
        // Only BR._all marks bit 1; other field ids return false without a rebind.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 1
        }
        return true
    }

    /**
     * Any id but 563 returns false. Otherwise the view model is stored before bit 2 is set, so the
     * next pass reads it.
     */
    final override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        if (563 != variableId) {
            return false
        } else {
            this.mViewModel = variable as ScannerConnectionViewModel?
            synchronized(this) {
                dirtyFlags = this.dirtyFlags or 2
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
            return true
        }
    }

    open class OnItemClickListenerImpl : OnItemClickListener {
        var viewModel: ScannerConnectionViewModel? = null

        final override fun onItemClick(view: View, model: ItemViewModel) {
            // The !! asserts that a view model was attached, as executeBindings does before
            // handing out this listener. model must be a ScannerConnectionItemModel or the cast
            // throws; its connection supplies the navigation direction.
            viewModel!!
            view.findNavController().navigate(
                (model as ScannerConnectionItemModel).connection
                    .direction
            )
        }
    }
}
