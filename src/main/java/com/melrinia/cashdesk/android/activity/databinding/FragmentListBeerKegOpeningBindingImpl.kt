/*
 * Keeps a keg list screen in step with a ListBeerKegOpeningViewModel. A progress bar shows while
 * loading is true, the displayed items feed the keg RecyclerView, the content layout is shown only
 * for an empty list, and the add button and item clicks call back into the view model.
 * setViewModel and observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates just the views they cover. The two listener
 * objects are created once and then repointed at whichever view model is current.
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
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

class FragmentListBeerKegOpeningBindingImpl: FragmentListBeerKegOpeningBinding {

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? =  SparseIntArray().apply{
            put(R.id.text_empty_title, 5)
            put(R.id.text_empty_subtitle1, 6)
            put(R.id.text_empty_subtitle2, 7)
        }
    }

    // Dirty bits: 0x1 displayed items, 0x2 loading, 0x4 view model, 0x8 full rebind
    var mDirtyFlags: Long = -1

    /**
     * Both listeners are made on the first bind that has a view model and reused afterwards; only
     * their value field changes.
     */
    var clickListener: OnClickListenerImpl? = null
    var itemClickListener: OnItemClickListenerImpl? = null

    /**
     * mapBindings collects 8 views from root into an array indexed by binding slot.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    /**
     * The casts fix the slot layout: 1 list, 2 progress bar, 3 add button, 4 content layout, 0
     * root. Reordering the layout would make these casts throw ClassCastException.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, objs: Array<Any?>): super (bindingComponent, view,
        objs[3] as FloatingActionButton,objs[4] as ConstraintLayout,objs[2] as ProgressBar,objs[1] as RecyclerView
        )
    {
        // mapBindings finds views by their tags, so the tags are cleared once the views are
        // collected.
        this.addButton.setTag(null)
        this.contentLayout.setTag(null)
        (objs[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.kegList.setTag(null)
        setRootTag(view)
        // Schedules the first full bind.
        invalidateAll()
    }

    /**
     * Set ViewModel.
     *
     * @param ViewModel pass ViewModel to the layout.
     */
    override fun setViewModel(ViewModel: ListBeerKegOpeningViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelLoadingGet:Boolean = false
        var viewModelDisplayedItemsGetValueEmpty:Boolean = false
        var viewModelDisplayedItemsValue: List<ItemViewModel>? = null
        val viewModel: ListBeerKegOpeningViewModel? = this.mViewModel
        var liveDataGetValue: LiveData<out List<ItemViewModel>>? = null
        var viewModelLoading: ObservableBoolean? = null
        var viewModelDisplayedItemsValueViewVISIBLEViewGONE:Int = 0
        var viewModelLoadingViewVISIBLEViewGONE:Int = 0
        var javaLangObjectNullViewModelItemClickListener:OnItemClickListenerImpl? = null
        var javaLangObjectNullViewModelOnClick:OnClickListenerImpl? = null

        // Each block below tests its own mask of the four bits. 0xd is items, view model and full
        // (0x1|0x4|0x8), 0xc is view model and full, and 0xe is loading, view model and full.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                if (viewModel != null) {
                    liveDataGetValue = viewModel.displayedItems
                    javaLangObjectNullViewModelItemClickListener = this.itemClickListener
                    if (javaLangObjectNullViewModelItemClickListener == null) {
                        javaLangObjectNullViewModelItemClickListener = OnItemClickListenerImpl()
                        this.itemClickListener = javaLangObjectNullViewModelItemClickListener
                    }
                    javaLangObjectNullViewModelItemClickListener.value = viewModel
                }
                // Local id 0 moves the observer to the current LiveData, or drops it when that is
                // null. A later value change then returns through onFieldChange as field 0.
                updateLiveDataRegistration(0, liveDataGetValue)
                viewModelDisplayedItemsValue = liveDataGetValue?.value
                // A null list counts as not empty. For example, a value of null yields false and
                // GONE, while an empty list yields true and VISIBLE.
                viewModelDisplayedItemsGetValueEmpty = viewModelDisplayedItemsValue?.isEmpty() ?: false
                if ((dirtyFlags and 0xdL) != 0L) {
                    if(viewModelDisplayedItemsGetValueEmpty) {
                        dirtyFlags = dirtyFlags or 0x20L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                if(viewModelDisplayedItemsGetValueEmpty) {
                    viewModelDisplayedItemsValueViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelDisplayedItemsValueViewVISIBLEViewGONE = View.GONE;
                }
            }
            // With no view model, the add button keeps a null listener, because
            // javaLangObjectNullViewModelOnClick is still null.
            if(((dirtyFlags and 0xcL) != 0L) && viewModel != null) {
                javaLangObjectNullViewModelOnClick = this.clickListener
                if (javaLangObjectNullViewModelOnClick == null) {
                    javaLangObjectNullViewModelOnClick = OnClickListenerImpl()
                    this.clickListener = javaLangObjectNullViewModelOnClick
                }
                javaLangObjectNullViewModelOnClick.value = viewModel
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if(viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // Local id 1 ties the loading flag to onObservableChanged through onFieldChange.
                updateRegistration(1, viewModelLoading)
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }
                if ((dirtyFlags and 0xeL) != 0L) {
                    if(viewModelLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                if(viewModelLoadingGet) {
                    viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelLoadingViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.addButton.setOnClickListener(javaLangObjectNullViewModelOnClick)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.contentLayout.setVisibility(viewModelDisplayedItemsValueViewVISIBLEViewGONE)
            DataBindingAdapters.bindRecyclerItems(this.kegList, viewModelDisplayedItemsValue, javaLangObjectNullViewModelItemClickListener, null, false, null, null)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE)
        }
    }

    /**
     * Reached for local field 1. Only variableId 0, which is BR._all for a whole-object change,
     * marks loading dirty and returns true so a rebind is requested. Any other id is ignored.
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

    /**
     * Dispatches on the local ids used at registration: 0 is the displayed items LiveData and 1 is
     * the loading flag.
     */
    public override fun onFieldChange(localFieldId: Int, _object:Any?, variableId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onViewModelDisplayedItemsChanged(_object, variableId)
            }
            1 -> {
                return onObservableChanged(variableId)
            }
        }
        return false
    }
    private fun onViewModelDisplayedItemsChanged(ViewModelDisplayedItemsObj:Any?, variableId: Int): Boolean {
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

    /**
     * Reports true while any dirty bit is still waiting to be applied.
     */
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    /**
     * The flags are replaced rather than ORed. 0x8 lies inside every mask in executeBindings, so
     * the next pass refreshes every bound view.
     */
    override fun invalidateAll():Unit {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Returns false for any id other than BR.viewModel so the caller knows nothing was stored. A
     * value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, _variable:Any?): Boolean  {
        var variableSet: Boolean = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(_variable as ListBeerKegOpeningViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Posts a new Event wrapping a fresh Any to the view model's events. value must be set before
     * a click, and executeBindings sets it before installing the listener.
     */
    class OnClickListenerImpl: View.OnClickListener{
        var value: ListBeerKegOpeningViewModel? = null

        override fun onClick(view: View) {
            value!!.events.postValue(Event(Any()))
        }
    }
    /**
     * Forwards every item click to the view model's onItemClick.
     */
    class OnItemClickListenerImpl: OnItemClickListener{
        var value: ListBeerKegOpeningViewModel? = null

        override fun onItemClick(view: View, itemModel: ItemViewModel) {
            value!!.onItemClick(view, itemModel)
        }
    }
}
