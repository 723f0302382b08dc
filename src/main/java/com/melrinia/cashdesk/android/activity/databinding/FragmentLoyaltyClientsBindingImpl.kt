/*
 * Binds a loyalty clients screen to a LoyaltyClientsViewModel. The client list LiveData fills the
 * RecyclerView and shows the content layout only when it is empty. The loading flag swaps the list
 * for a progress bar, and the view data supplies the message text. The floating button navigates
 * to the add-client screen, and item clicks call select on the view model. Observers are
 * registered under local ids 0 (client list), 1 (view data) and 2 (loading). Their notifications
 * become dirty bits that the next executeBindings turns into updates for only the affected views.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewData
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

class FragmentLoyaltyClientsBindingImpl: FragmentLoyaltyClientsBinding {

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? =  SparseIntArray().apply{
            // The shadow view is only given slot 6 of the mapBindings array. It has no binding.
            put(R.id.view_fab_shadow, 6)
        }
    }

    // Dirty bits: 0x1 client list, 0x2 view data, 0x4 loading, 0x8 view model,
    // 0x10 view data property 187, 0x20 full rebind
    var mDirtyFlags: Long = -1

    /**
     * Made on the first bind with a view model, then reused with value repointed.
     */
    var clickListener: OnClickListenerImpl? = null
    var itemClickListener: OnItemClickListenerImpl? = null

    @JvmField
    val recyclerView: RecyclerView

    constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    /**
     * Slot layout: 2 fab, 3 content layout, 5 progress bar, 4 message text, 1 list, 0 root. These
     * casts throw if the layout's order differs.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, objs: Array<Any?>): super (bindingComponent, view,
        objs[2] as FloatingActionButton,objs[3] as ConstraintLayout,objs[5] as ProgressBar,objs[4] as TextView
        )
    {
        (objs[0] as ConstraintLayout).setTag(null)
        // Tags used by mapBindings to find the views are cleared after collection.
        this.clientsFab.setTag(null)
        this.contentLayout.setTag(null)
        this.recyclerView = objs[1] as RecyclerView
        this.recyclerView.setTag(null)
        this.progressBar.setTag(null)
        this.messageText.setTag(null)
        setRootTag(view)
        // Schedules the first full bind.
        invalidateAll()
    }

    /**
     * Set ViewModel.
     *
     * @param ViewModel pass ViewModel to the layout.
     */
    override fun setViewModel(ViewModel: LoyaltyClientsViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Copying and clearing under the lock lets changes that land during the pass set new bits
        // for a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelViewDataGetViewModelViewDataGetText: String? = null
        var viewModelLoadingGet:Boolean = false
        var viewModelViewData: LoyaltyClientsViewData? = null
        var viewModelClientListValue: List<ItemViewModel>? = null
        var viewModelClientListGetValueEmpty:Boolean = false
        val viewModel: LoyaltyClientsViewModel? = this.mViewModel
        var viewModelLoading: ObservableBoolean? = null
        var viewModelClientList: LiveData<out List<ItemViewModel>>? = null
        var viewModelLoadingViewGONEViewVISIBLE:Int = 0
        var javaLangObjectNullViewModelOnClick:OnClickListenerImpl? = null
        var viewModelClientListValueEmptyViewVISIBLEViewGONE:Int = 0
        var viewModelLoadingGetViewMainActivityVISIBLEMainActivityGONE:Int = 0
        var javaLangObjectNullViewModelClick: OnItemClickListenerImpl? = null

        // 0x3f is any of the six bits. The per-view masks are built from them: list 0x29
        // (0x20|0x8|0x1), click 0x28, message text 0x3a (0x20|0x10|0x8|0x2) and loading 0x2c
        // (0x20|0x8|0x4).
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x29L) != 0L) {
                if(viewModel != null) {
                    viewModelClientList = viewModel.clientList
                    javaLangObjectNullViewModelClick = this.itemClickListener
                    if (javaLangObjectNullViewModelClick == null) {
                        javaLangObjectNullViewModelClick = OnItemClickListenerImpl()
                        this.itemClickListener = javaLangObjectNullViewModelClick
                    }
                    javaLangObjectNullViewModelClick.value = viewModel
                }
                // Local id 0 keeps a single observer on the current clientList and drops it when
                // there is none.
                updateLiveDataRegistration(0, viewModelClientList)
                viewModelClientListValue = viewModelClientList?.value
                // A null list is treated as not empty. For example, null hides the content layout,
                // while an empty list shows it.
                viewModelClientListGetValueEmpty = viewModelClientListValue?.isEmpty() ?: false
                if ((dirtyFlags and 0x29L) != 0L) {
                    if(viewModelClientListGetValueEmpty) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                if(viewModelClientListGetValueEmpty) {
                    viewModelClientListValueEmptyViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelClientListValueEmptyViewVISIBLEViewGONE = View.GONE;
                }
            }
            // With a null view model the fab keeps a null listener.
            if(((dirtyFlags and 0x28L) != 0L) && viewModel != null) {
                javaLangObjectNullViewModelOnClick = this.clickListener
                if (javaLangObjectNullViewModelOnClick == null) {
                    javaLangObjectNullViewModelOnClick = OnClickListenerImpl()
                    this.clickListener = javaLangObjectNullViewModelOnClick
                }
                javaLangObjectNullViewModelOnClick.value = viewModel
            }
            if ((dirtyFlags and 0x3aL) != 0L) {
                if(viewModel != null) {
                    viewModelViewData = viewModel.viewData
                }
                // Local id 1 watches the view data object itself. Both a whole-object change and a
                // change of property 187 come back through onViewModelViewDataChanged and fall in
                // mask 0x3a.
                updateRegistration(1, viewModelViewData)
                if (viewModelViewData != null) {
                    // A null view data leaves the text null, and messageText is then set with
                    // null.
                    viewModelViewDataGetViewModelViewDataGetText = viewModelViewData.text
                }
            }
            if ((dirtyFlags and 0x2cL) != 0L) {
                if(viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // Local id 2 routes loading changes to onObservableChanged.
                updateRegistration(2, viewModelLoading)
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }
                if ((dirtyFlags and 0x2cL) != 0L) {
                    if(viewModelLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    if(viewModelLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                // The two visibilities are opposite. For example, loading true makes the list GONE
                // and the progress bar VISIBLE, while false or a null flag makes the list VISIBLE
                // and hides the progress bar.
                if(viewModelLoadingGet) {
                    viewModelLoadingViewGONEViewVISIBLE = View.GONE;
                }
                else {
                    viewModelLoadingViewGONEViewVISIBLE = View.VISIBLE;
                }
                if(viewModelLoadingGet) {
                    viewModelLoadingGetViewMainActivityVISIBLEMainActivityGONE = View.VISIBLE;
                }
                else {
                    viewModelLoadingGetViewMainActivityVISIBLEMainActivityGONE = View.GONE;
                }
            }
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            this.clientsFab.setOnClickListener(javaLangObjectNullViewModelOnClick)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            // contentLayout visibility follows emptiness of the list, while the recyclerView
            // visibility set further down follows loading.
            this.contentLayout.setVisibility(viewModelClientListValueEmptyViewVISIBLEViewGONE)
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelClientListValue, javaLangObjectNullViewModelClick, null, false, null, null)
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            this.recyclerView.setVisibility(viewModelLoadingViewGONEViewVISIBLE)
            this.progressBar.setVisibility(viewModelLoadingGetViewMainActivityVISIBLEMainActivityGONE)
        }
        if ((dirtyFlags and 0x3aL) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, viewModelViewDataGetViewModelViewDataGetText)
        }
    }

    /**
     * Reached for local field 2. Only BR._all (0) sets the loading bit 0x4 and requests a rebind.
     */
    fun onObservableChanged(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Dispatches by the local ids used at registration: 0 is the list, 1 is the view data and 2 is
     * loading.
     */
    public override fun onFieldChange(localFieldId: Int, _object:Any?, variableId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onViewModelClientListChanged(_object, variableId)
            }
            1 -> {
                return onViewModelViewDataChanged(variableId)
            }
            2 -> {
                return onObservableChanged(variableId)
            }
        }
        return false
    }
    /**
     * Only variableId 0 marks the list dirty.
     */
    private fun onViewModelClientListChanged(ViewModelClientListObj:Any?, variableId: Int): Boolean {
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
     * Returning false for any other property means that change causes no rebind.
     */
    fun onViewModelViewDataChanged(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            187 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Reports true until executeBindings has consumed every set bit.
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
     * Replacing the flags with 0x20 hits every mask, forcing a full refresh on the next pass.
     */
    override fun invalidateAll():Unit {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted, and a wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, _variable:Any?): Boolean  {
        var variableSet: Boolean = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(_variable as LoyaltyClientsViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    class OnItemClickListenerImpl: OnItemClickListener{
        var value: LoyaltyClientsViewModel? = null

        /**
         * value must be set before a click, and executeBindings assigns it before the listener is
         * handed to the list.
         */
        override fun onItemClick(view: View, itemModel: ItemViewModel) {
            value!!.select(view, itemModel)
        }
    }
    class OnClickListenerImpl: View.OnClickListener{
        var value: LoyaltyClientsViewModel? = null

        /**
         * Navigates through a fixed action id without using the view model, so the click works
         * even if value is null.
         */
        override fun onClick(view: View) {
            view.findNavController().navigate(ActionOnlyNavDirections(R.id.action_nav_loyalty_clients_to_addLoyaltyClientFragment))
        }
    }
}
