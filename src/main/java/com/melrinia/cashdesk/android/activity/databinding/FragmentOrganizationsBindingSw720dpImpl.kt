/*
 * Binds a SelectOrganizationViewModel to the wide-screen variant of the organizations layout: a
 * RecyclerView, a progress bar, an add button and a search view. The items LiveData is tracked as
 * local field 0 and the SelectOrganizationViewData observable as local field 1. Each update path
 * (those two sources, setViewModel and invalidateAll) ORs a bit into dirtyFlags. executeBindings
 * snapshots and clears the bits under the lock, then writes each output only when its mask
 * overlaps the snapshot.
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

/**
 * Slot 3 holds the add button, slot 2 the progress bar, slot 4 the search view, slot 1 the list
 * and slot 0 the root layout.
 */
class FragmentOrganizationsBindingSw720dpImpl private constructor(
    view: View, component: DataBindingComponent?, bindings: Array<Any?>
) : FragmentOrganizationsBinding(
    component, view,
    bindings[3] as FloatingActionButton, bindings[2] as ProgressBar,
    bindings[4] as SearchView, bindings[1] as RecyclerView
) {
    @JvmField
    var clickListener: OnClickListenerImpl? = null
    @JvmField
    var itemClickListener: OnItemClickListenerImpl? = null
    /**
     * Bit 1 is items, 2 is the whole viewData, 4 is the view model, 8 is field 365, 0x10 is field
     * 13 and 0x20 is invalidateAll. init resets the field to 0x20 through invalidateAll.
     */
    @JvmField
    var dirtyFlags = -1L

    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags together under the lock means a flag raised during the
        // pass triggers a later rebind instead of disappearing.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var clickListener: OnClickListenerImpl? = null
        var items: List<*>? = null
        var itemClickListener: OnItemClickListenerImpl? = null
        var progressVisibility = 0
        var buttonVisibility = 0
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Items and the item click listener rebuild on bits 1, 4 or 0x20.
            if ((dirtyFlags and 0x25L) != 0L) {
                var itemsData: LiveData<*>? = null
                if (viewModel != null) {
                    itemsData = viewModel.filteredOrganizations
                    itemClickListener = this.itemClickListener
                    if (itemClickListener == null) {
                        itemClickListener = OnItemClickListenerImpl()
                        this.itemClickListener = itemClickListener
                    }
                    itemClickListener.value = viewModel
                }
                updateLiveDataRegistration(0, itemsData)
                // A null LiveData or value gives null items, and a non-list value makes the cast
                // throw.
                items = if (itemsData != null) itemsData.value as List<*>? else null
            }
            // Re-registering viewData on each matching pass moves observation to the current view
            // model's object.
            if ((dirtyFlags and 0x3eL) != 0L) {
                var viewData: SelectOrganizationViewData? = null
                if (viewModel != null) {
                    viewData = viewModel.viewData
                }
                this.updateRegistration(1, viewData)
                // Example: with flags 0x2 the 0x36 test passes, so the button takes
                // viewData.visibility, or 0 (VISIBLE) when viewData is null.
                buttonVisibility = if ((dirtyFlags and 0x36L) != 0L && viewData != null) viewData.visibility else 0
                val loadingChanged = dirtyFlags and 0x2eL
                if (loadingChanged != 0L) {
                    val loading = viewData?.loading ?: false
                    if (loadingChanged != 0L) {
                        // Bits 64 and 128 are outside every mask checked below.
                        dirtyFlags = dirtyFlags or if (loading) 128L else 64L
                    }
                    // Example: with flags 0x8 and loading true, the progress bar becomes VISIBLE
                    // while the button visibility is left untouched.
                    progressVisibility = if (!loading) View.GONE else View.VISIBLE
                }
            }
            if ((dirtyFlags and 0x24L) != 0L && viewModel != null) {
                clickListener = this.clickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    this.clickListener = clickListener
                }
                clickListener.value = viewModel
            }
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            // With no view model the local stays null, which removes any earlier listener.
            addButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x36L) != 0L) {
            addButton.visibility = buttonVisibility
        }
        if ((dirtyFlags and 0x2eL) != 0L) {
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(recyclerView, items as List<ItemViewModel>?, itemClickListener, null, false, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * 0x20 lies in every mask, so the next pass rewrites all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelItems(`object` as LiveData<*>?, fieldId)
            1 -> {
                `object` as SelectOrganizationViewData?
                return onChangeViewData(fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelItems(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    // Field 365 drives the progress bar, field 13 the action button visibility.
    fun onChangeViewData(fieldId: Int): Boolean {
        // BR._all raises bit 2, which refreshes both the button and progress visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        if (fieldId == 365) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            return true
        }
        if (fieldId == 13) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var flag = true
        // The variable id is compared with the literal 563. For any other id nothing is stored and
        // false is returned.
        if (563 != variableId) {
            flag = false
        } else setViewModel(variable as SelectOrganizationViewModel?)
        return flag
    }

    override fun setViewModel(viewModel: SelectOrganizationViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        // notifyPropertyChanged runs after the flag is set, so observers of this binding see the
        // stored view model.
        this.notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: SelectOrganizationViewModel? = null

        /**
         * The !! holds because the button only ever receives this listener after value is set from
         * a non-null view model.
         */
        override fun onClick(view: View) {
            value!!.onActionButtonClick(view)
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var value: SelectOrganizationViewModel? = null

        override fun onItemClick(view: View, item: ItemViewModel) {
            // Throws a ClassCastException if the clicked item is not an OrganizationItemModel.
            value!!.selectOrganization(item as OrganizationItemModel)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.search_view, 4)
        }
    }

    /**
     * Tags are cleared and the root tag is set before invalidateAll requests the first bind.
     */
    init {
        addButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.tag = null
        recyclerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
