/*
 * Binds a beer opening list screen to a ListBeerOpeningViewModel. Its items LiveData fills the
 * RecyclerView, rootLayout is shown only when that list is empty, and the loading flag drives the
 * swipe-refresh spinner. Item clicks do not reach the view model. They navigate to the detail
 * screen with the clicked item's info serialized as JSON. Changes only set bits in mDirtyFlags and
 * request a rebind, and executeBindings applies just the views whose bits are set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.BeerOpeningItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

class FragmentListBeerOpeningBindingImpl: FragmentListBeerOpeningBinding {

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? =  SparseIntArray().apply{
            // These views get slots 4 and 5 of the mapBindings array without any binding. Slots 0
            // to 3 are read by the private constructor.
            put(R.id.text_empty_title, 4)
            put(R.id.text_empty_subtitle1, 5)
        }
    }

    // Dirty bits: 0x1 items, 0x2 loading, 0x4 view model, 0x8 full rebind
    var mDirtyFlags: Long = -1

    var itemClickListener: OnItemClickListenerImpl? = null

    @JvmField
    val recyclerView: RecyclerView

    constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    /**
     * Slot layout: 3 rootLayout, 1 refreshLayout, 2 recyclerView, 0 the root ConstraintLayout. A
     * mismatched layout fails at these casts.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, objs: Array<Any?>): super (bindingComponent, view,
        objs[3] as ConstraintLayout,objs[1] as SwipeRefreshLayout
        )
    {
        // mapBindings locates views through their tags, so the tags are cleared once collection is
        // done.
        this.rootLayout.setTag(null)
        (objs[0] as ConstraintLayout).setTag(null)
        this.recyclerView = objs[2] as RecyclerView
        this.recyclerView.setTag(null)
        this.refreshLayout.setTag(null)
        setRootTag(view)
        // Schedules the first full bind.
        invalidateAll()
    }

    /**
     * Set ViewModel.
     *
     * @param ViewModel pass ViewModel to the layout.
     */
    override fun setViewModel(ViewModel: ListBeerOpeningViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Taking and clearing the flags together under the lock keeps bits set during the pass for
        // the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelOrInt:Int = 0
        var viewModelItemsValue: List<ItemViewModel>? = null
        var viewModelLoading: ObservableBoolean? = null
        var viewModelLoadingGet:Boolean = false
        var viewModelItemsValueEmpty:Boolean = false
        var viewModelOrItem:LiveData<out List<ItemViewModel>>? = null
        val viewModel: ListBeerOpeningViewModel? = this.mViewModel
        var Value: OnItemClickListenerImpl? = null

        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd is items, view model and full (0x1|0x4|0x8), and 0xe is loading, view model and
            // full.
            if ((dirtyFlags and 0xdL) != 0L) {
                if(viewModel != null) {
                    viewModelOrItem = viewModel.items
                    Value = this.itemClickListener
                    if (Value == null) {
                        Value = OnItemClickListenerImpl()
                        this.itemClickListener = Value
                    }
                    Value.value = viewModel
                }
                // Local id 0 keeps one observer on the current items LiveData, replacing or
                // removing the previous one.
                updateLiveDataRegistration(0, viewModelOrItem)
                viewModelItemsValue = viewModelOrItem?.value
                // Null counts as not empty, so rootLayout stays GONE until a real empty list
                // arrives. For example, null gives GONE and emptyList gives VISIBLE.
                viewModelItemsValueEmpty = viewModelItemsValue?.isEmpty() ?: false
                if ((dirtyFlags and 0xdL) != 0L) {
                    if(viewModelItemsValueEmpty) {
                        dirtyFlags = dirtyFlags or 0x20L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                if(viewModelItemsValueEmpty) {
                    viewModelOrInt = View.VISIBLE;
                }
                else {
                    viewModelOrInt = View.GONE;
                }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if(viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // Local id 1 routes changes of the loading flag to onObservableChanged. A null
                // flag leaves viewModelLoadingGet false, which stops the spinner.
                updateRegistration(1, viewModelLoading)
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.rootLayout.setVisibility(viewModelOrInt)
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsValue, Value, null, false, null, null)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.refreshLayout.setRefreshing(viewModelLoadingGet)
        }
    }

    /**
     * Only variableId 0, BR._all, marks the loading bit and asks for a rebind.
     */
    fun onObservableChanged(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, _object:Any?, variableId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onViewModelItemsChanged(_object, variableId)
            }
            1 -> {
                return onObservableChanged(variableId)
            }
        }
        return false
    }
    /**
     * Only a variableId of 0 sets the items bit.
     */
    private fun onViewModelItemsChanged(ViewModelItemsObj:Any?, variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    /**
     * 0x8 is contained in both masks, so the next pass rebinds every view.
     */
    override fun invalidateAll():Unit {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Accepts only BR.viewModel and returns false for anything else.
     */
    override fun setVariable(variableId: Int, _variable:Any?): Boolean  {
        var variableSet: Boolean = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(_variable as ListBeerOpeningViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    class OnItemClickListenerImpl: OnItemClickListener{
        var value: ListBeerOpeningViewModel? = null

        /**
         * Only BeerOpeningItemModel items navigate, and other item types are ignored. The
         * destination gets egaisBeerOpeningInfo as a JSON string, and a null result from toJson
         * throws at the !!.
         */
        override fun onItemClick(view: View, itemModel: ItemViewModel) {
            if(itemModel is BeerOpeningItemModel){
                view.findNavController().navigate(
                        ListBeerOpeningFragmentDirections.actionListBeerOpeningFragmentToBeerOpeningFragment(
                                itemModel.egaisBeerOpeningInfo.toJson()!!
                        )
                )
            }
        }
    }
}
