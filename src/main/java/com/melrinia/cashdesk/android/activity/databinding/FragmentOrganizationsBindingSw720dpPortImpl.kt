/*
 * Binds a SelectOrganizationViewModel to an organizations screen: a RecyclerView of organization
 * items, a progress bar, an add button and a search view. Pending work is kept as bits in
 * mDirtyFlags. setViewModel, invalidateAll and the onFieldChange callbacks from the observed
 * LiveData and view-data object set bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose masks overlap them. Clicks go
 * through two reused listener objects that forward to the current view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.organization.OrganizationItemModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewData
import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

class FragmentOrganizationsBindingSw720dpPortImpl : FragmentOrganizationsBinding {
    /**
     * Created lazily in executeBindings and kept, so later rebinds only swap its view model
     * instead of allocating a new listener.
     */
    var onClickListener: OnClickListenerImpl? = null
    var onItemClickListener: OnItemClickListenerImpl? = null
    /**
     * Bits: 0x1 organizations LiveData, 0x2 view-data object replaced, 0x4 view model set, 0x8 and
     * 0x10 single view-data fields, 0x20 full invalidation. Starting at -1 marks everything dirty
     * before the first bind.
     */
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills a five-slot array. Slot 0 is the root, slots 1 to 3 are the recycler,
     * progress bar and add button, and slot 4 is the search view found by id through
     * sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, objects: Array<Any?>) : super(bindingComponent, root, objects[3] as FloatingActionButton?, objects[2] as ProgressBar?, objects[4] as SearchView?, objects[1] as RecyclerView?) {
        // Binding tags are cleared once the views are mapped, so they no longer carry layout
        // markers.
        addButton!!.tag = null
        (objects[0] as ConstraintLayout).tag = null
        progressBar!!.tag = null
        recyclerView!!.tag = null
        setRootTag(root)
        // Runs last, after the tags are cleared and the root tag is set, so the first rebind sees
        // a fully built binding.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. 0x20 is in every mask checked in executeBindings, so on
            // its own it forces every view to refresh.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                return mDirtyFlags != 0L
            }
    }

    /**
     * Local field 0 is the organizations LiveData registered in slot 0, and 1 is the view-data
     * object registered in slot 1. Returning true tells the framework to schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOrganizations(`object` as LiveData<*>?, fieldId)
            1 -> {
                `object` as SelectOrganizationViewData?
                return onChangeViewModelViewData(fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelOrganizations(viewModelOrganizations: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Field 0 means the whole object changed. Field 365 sets 0x8, which only the progress-bar mask
     * 0x2e contains, and field 13 sets 0x10, which only the add-button visibility mask 0x36
     * contains. Any other field id returns false and triggers no rebind.
     */
    fun onChangeViewModelViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            13 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            else -> return false
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel(variable as com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Setting 0x4 refreshes every view, because 0x4 appears in all the masks below.
     */
    override fun setViewModel(sViewModel: com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel?) {
        mViewModel = sViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        var viewModelOnCancelClickAndroidxAppcompatWidgetSearchViewBooleanBoolean: OnClickListenerImpl? = null
        var viewModelViewDataVisibilityInt = 0
        var viewModelOrganizationsValue: List<ItemViewModel>? = null
        var viewModelViewDataLoadingBoolean = false
        var viewModelOrganizationsV: LiveData<List<ItemViewModel>>? = null
        var viewModelViewDataV: SelectOrganizationViewData? = null
        var viewModelSelectOrganizationSelectedOrganizationItemModelVoid: OnItemClickListenerImpl? = null
        var dirtyFlags = 0L
        // The flags are copied and zeroed inside one lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var progressBarVisibility = 0
        // 0x3f is the union of all six tracked bits. If none is set, there is nothing to read from
        // the model.
        if (dirtyFlags and 0x3fL != 0L) {
            // 0x25 = invalidate | view model | organizations, so the list is re-read only when one
            // of these changes.
            if (dirtyFlags and 0x25L != 0L) {
                if (viewModel != null) {
                    viewModelOrganizationsV = viewModel.organizations
                    viewModelSelectOrganizationSelectedOrganizationItemModelVoid = onItemClickListener
                    if (viewModelSelectOrganizationSelectedOrganizationItemModelVoid == null) {
                        viewModelSelectOrganizationSelectedOrganizationItemModelVoid = OnItemClickListenerImpl()
                        onItemClickListener = viewModelSelectOrganizationSelectedOrganizationItemModelVoid
                    }
                    viewModelSelectOrganizationSelectedOrganizationItemModelVoid.value = viewModel
                }
                // Re-registers slot 0 on the current LiveData, or unregisters it when the view
                // model is null, so later emissions reach onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelOrganizationsV)
                viewModelOrganizationsValue = viewModelOrganizationsV?.value
            }
            // 0x3e covers every bit except the organizations bit, so a list change alone never
            // re-reads the view data.
            if ((dirtyFlags and 0x3eL) != 0L) {
                viewModelViewDataV = viewModel?.viewData
                updateRegistration(1, viewModelViewDataV)

                if ((dirtyFlags and 0x36L) != 0L) {
                    // A null view data gives 0, which equals View.VISIBLE, so the add button stays
                    // shown.
                    viewModelViewDataVisibilityInt = viewModelViewDataV?.visibility ?: 0
                }
                if ((dirtyFlags and 0x2eL) != 0L) {
                    // For example, loading true gives View.VISIBLE and false or null view data
                    // gives View.GONE for the progress bar.
                    viewModelViewDataLoadingBoolean = viewModelViewDataV?.loading ?: false

                    val progressBarVisibilityAndroidVisibilityVISIBLEAndroidVisibilityGONE = if (viewModelViewDataLoadingBoolean) View.VISIBLE else View.GONE
                    if ((dirtyFlags and 0x2eL) != 0L) {
                        if (viewModelViewDataLoadingBoolean) {
                            dirtyFlags = dirtyFlags or 0x80L
                        } else {
                            dirtyFlags = dirtyFlags or 0x40L
                        }
                    }
                    progressBarVisibility = progressBarVisibilityAndroidVisibilityVISIBLEAndroidVisibilityGONE
                }
            }
            // 0x24 = invalidate | view model, the only events that can change the click target.
            if ((dirtyFlags and 0x24L) != 0L) {
                if (viewModel != null) {
                    viewModelOnCancelClickAndroidxAppcompatWidgetSearchViewBooleanBoolean = onClickListener
                    if (viewModelOnCancelClickAndroidxAppcompatWidgetSearchViewBooleanBoolean == null) {
                        viewModelOnCancelClickAndroidxAppcompatWidgetSearchViewBooleanBoolean = OnClickListenerImpl()
                        onClickListener = viewModelOnCancelClickAndroidxAppcompatWidgetSearchViewBooleanBoolean
                    }
                    viewModelOnCancelClickAndroidxAppcompatWidgetSearchViewBooleanBoolean.value = viewModel
                }
            }
        }
        // When the view model is null the listener variable stays null, so the button's click
        // listener is cleared.
        if ((dirtyFlags and 0x24L) != 0L) {
            addButton!!.setOnClickListener(viewModelOnCancelClickAndroidxAppcompatWidgetSearchViewBooleanBoolean)
        }
        if ((dirtyFlags and 0x36L) != 0L) {
            addButton!!.visibility = (viewModelViewDataVisibilityInt)
        }
        if ((dirtyFlags and 0x2eL) != 0L) {
            progressBar!!.visibility = (progressBarVisibility)
        }
        // The list and its item-click listener are pushed together. The remaining adapter
        // arguments are fixed for this layout.
        if ((dirtyFlags and 0x25L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(recyclerView!!,
                viewModelOrganizationsValue,
                viewModelSelectOrganizationSelectedOrganizationItemModelVoid,
                 null,
                 false,
                 null,
                 null)
        }
    }

    /**
     * Routes add-button clicks to onCancelClick on whichever view model was last bound.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: SelectOrganizationViewModel? = null

        override fun onClick(arg0: View) {
            value!!.onCancelClick(arg0)
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        var value: SelectOrganizationViewModel? = null

        override fun onItemClick(view: View, item: ItemViewModel) {
            // Items are cast to OrganizationItemModel, so this listener expects the list to
            // contain only that item type.
            value!!.selectOrganization(item as OrganizationItemModel)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Only the search view is looked up by id. The other views are found by their binding
            // tags.
            sViewsWithIds.put(R.id.search_view, 4)
        }
    }

}
