/*
 * Binds a dialog layout whose RecyclerView shows the items of a CalretecListDialogViewModel, and
 * sends taps on those items back to that view model. setViewModel and changes to the view model's
 * itemsData LiveData only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits, moves the LiveData registration to the current itemsData, and
 * passes the current list and a click listener to DataBindingAdapters.bindRecyclerItems. The
 * listener is a single cached OnItemClickListenerImpl whose value is pointed at the current view
 * model, so a tap posts the chosen item into selectedNomenclatureData.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.NomenclatureDialogItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

open class DialogCalretecListBindingImpl : DialogCalretecListBinding {


    /**
     * Kept across rebinds so the RecyclerView gets the same listener object each time;
     * executeBindings only reassigns its value.
     */
    @JvmField
    var mViewModelItemClickAndroidxDatabindingViewDataBindingCastListener: OnItemClickListenerImpl? = null

    // 0x1: items data changed, 0x2: view model changed, 0x4: everything invalidated
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * mapBindings fills 3 view slots: index 0 is the root, 1 is the RecyclerView, and 2 is
     * nameTextView, which sViewsWithIds registers.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))
    private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) : super(view
        , bindings[1] as RecyclerView
        , component
) {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(view)
        // mDirtyFlags starts at -1, with every bit set, and this call replaces it with 0x4. That
        // value still passes the 0x7 test, so the first executeBindings binds everything.
        invalidateAll()
        }
    final override fun invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the invalidate bit alone already satisfies
                // every dirty check, so earlier bits need not be kept.
                mDirtyFlags = 0x4L
        }
        requestRebind();
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 starting value.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the slot executeBindings registers itemsData under, so only that LiveData
            // arrives here. Any other slot returns false and nothing is rebound.
            0 -> {
                return onChangeViewModelItemsData(`object` as LiveData<List<NomenclatureDialogItemViewModel?>>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelItemsData(ViewModelItemsData: LiveData<List<NomenclatureDialogItemViewModel?>>?, fieldId: Int): Boolean {
        when (fieldId) {
            // field id 0 stands for "all properties"
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                // Returning true tells the binding base class that this change needs a rebind.
                return true
            }
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as CalretecListDialogViewModel?)
        }
        else {
            // Any other variable id is ignored and reported with false.
            variableSet = false
        }
            return variableSet
    }

    final override fun setViewModel(ViewModel: CalretecListDialogViewModel?) {
        // The view model is stored before its bit is set, so the executeBindings run requested
        // below reads the new value from mViewModel.
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public final override fun executeBindings(){
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are read and reset under one lock. A change that lands during binding
            // therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelItemsDataValue: List<ItemViewModel>? = null
        var viewModelItemsData: LiveData<List<ItemViewModel>>? = null
        val viewModel = mViewModel
        var viewModelItemClickAndroidxDatabindingViewDataBindingCastListener: OnItemClickListenerImpl? = null

        // 0x7 is 0x1 | 0x2 | 0x4, so a list change, a new view model or a full invalidation all
        // enter here. For example, an itemsData update alone gives 0x1, and 0x1 and 0x7 = 0x1.
        if ((dirtyFlags and 0x7L) != 0L) {
                if (viewModel != null) {
                    viewModelItemClickAndroidxDatabindingViewDataBindingCastListener = (mViewModelItemClickAndroidxDatabindingViewDataBindingCastListener ?: OnItemClickListenerImpl().also { mViewModelItemClickAndroidxDatabindingViewDataBindingCastListener = it }).also { it.value = viewModel }
                    viewModelItemsData = viewModel.itemsData
            }
                    // This runs even when viewModel is null. Slot 0 is then registered with null,
                    // which drops the observer on the old itemsData.
                    updateLiveDataRegistration(0, viewModelItemsData)
                    viewModelItemsDataValue = viewModelItemsData?.value

        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // With no view model, both the list and the listener passed here are null.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsDataValue, viewModelItemClickAndroidxDatabindingViewDataBindingCastListener, null, false, null, null);
        }
    }
    open class OnItemClickListenerImpl() : OnItemClickListener{
        @JvmField
        var value: CalretecListDialogViewModel? = null
        final override fun onItemClick(view: View, itemViewModel: ItemViewModel){
            // Every clicked item is expected to be a NomenclatureDialogItemViewModel; any other
            // type throws ClassCastException. postValue delivers on the main thread, and if
            // several posts arrive before it runs, only the last is delivered.
            value!!.selectedNomenclatureData.postValue(Event((itemViewModel as NomenclatureDialogItemViewModel).item))
        }
    }

       companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray();
        init {
            // nameTextView gets slot 2 in the array mapBindings builds and is located through its
            // id; the constructor passes only the RecyclerView to the superclass.
            sViewsWithIds!!.put(R.id.nameTextView, 2)
        }
    }


}
