/*
 * Binds the route-sheets list screen to a RouteSheetsViewModel. The items LiveData fills the
 * RecyclerView and toggles an empty-state layout, and the loading ObservableBoolean drives the
 * swipe-refresh spinner. The two observables are registered on local slots 0 and 1, and
 * onFieldChange turns their notifications into dirty bits 0x01 and 0x02; setting the view model
 * adds 0x04, and invalidateAll sets 0x08. executeBindings reads and clears the bits under a lock
 * and recomputes only the part whose mask matches, so a loading change never rebinds the list and
 * a list change never touches the spinner. Tapping a row navigates to that route sheet's detail
 * screen.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetItemModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

class FragmentRouteSheetsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentRouteSheetsBinding(component, view, os[5] as FloatingActionsMenu, os[6] as FloatingActionButton, os[3] as ConstraintLayout, os[7] as FloatingActionButton, os[1] as SwipeRefreshLayout, os[4] as View) {

    /**
     * mapBindings fills eleven slots. Slots 4 to 10 are the views found by id through
     * sViewsWithIds; the lower slots hold the root and the tagged views.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    @JvmField
    var onItemClickListener: OnItemClickListenerImpl? = null
    /**
     * Pending-work bits: 0x01 items LiveData changed, 0x02 loading flag changed, 0x04 view model
     * replaced, 0x08 full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val recyclerView: RecyclerView

    init {
        val imageView = os[8] as ImageView
        val textSubtitleEmpty = os[10] as TextView
        val textTitleEmpty = os[9] as TextView
        this.rootLayout.setTag(null)
        val binding_0 = os[0] as ConstraintLayout
        binding_0.setTag(null)
        this.recyclerView = os[2] as RecyclerView
        this.recyclerView.setTag(null)
        this.swipeRefresh.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x08 is in both masks, 0x0D and 0x0E, so a full rebind refreshes the list, the
            // empty-state layout and the spinner.
            mDirtyFlags = 0x08L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (563 == variableId) {
            setRouteSheetsViewModel(variable as RouteSheetsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setRouteSheetsViewModel(RouteSheetsViewModel: RouteSheetsViewModel?) {
        this.mRouteSheetsViewModel = RouteSheetsViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x04L
        }
        notifyPropertyChanged(563)
        super.requestRebind()
    }

    /**
     * Reached for slot 1. Only field id 0 marks the loading bit 0x02; any other id is ignored.
     */
    fun onChangeRouteSheetsViewModelLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x02L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeRouteSheetViewModelRouteSheetItemsView(RouteSheetViewModelRouteSheetItemsView: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x01L
                }
                return true
            }
        }
        return false
    }


    /**
     * Slot 0 is the items LiveData and slot 1 the loading ObservableBoolean. These match the
     * updateLiveDataRegistration and updateRegistration calls in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeRouteSheetViewModelRouteSheetItemsView(observable as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeRouteSheetsViewModelLoading(fieldId)
            }
        }
        return false
    }

    /**
     * Example: a refresh that flips loading sets 0x02. 0x02 and 0x0D is zero, while 0x02 and 0x0E
     * is 0x02. Only setRefreshing runs, and the list and empty-state visibility stay as they were.
     */
    override fun executeBindings() {
        var RouteSheetsViewModelLoadingObservableBooleanRefreshing = false
        var dirtyFlags = 0L
        var RouteSheetsViewModelListItemCountRoutesheetsViewsInt = 0
        var RouteSheetViewModelRouteSheetItemsViewItems: List<RouteSheetItemModel>? = null
        var clickListener: OnItemClickListenerImpl? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var routeSheetsViewModel = mRouteSheetsViewModel
        var routeSheetsViewModelLoading: ObservableBoolean? = null
        var items: LiveData<*>? = null

        if ((dirtyFlags and 0x0FL) != 0L) {

            // 0x0D joins the items, view-model and full-rebind bits.
            if ((dirtyFlags and 0x0DL) != 0L) {
                if (routeSheetsViewModel != null) {
                    // read RouteSheetsViewModel.routeSheetItemsView
                    items = routeSheetsViewModel.items
                    clickListener = onItemClickListener ?: OnItemClickListenerImpl().also { onItemClickListener = it }
                    clickListener.value = routeSheetsViewModel
                }
                updateLiveDataRegistration(0, items)
                // read RouteSheetsViewModel.routeSheetItemsView.getValue()
                if (items != null) {
                    RouteSheetViewModelRouteSheetItemsViewItems = items.value as List<RouteSheetItemModel>?
                }
                // A null list (no view model, or a LiveData with no value) counts as not empty.
                // The empty-state layout therefore stays hidden until a list with no elements
                // arrives.
                val itemsEmpty = RouteSheetViewModelRouteSheetItemsViewItems?.isEmpty() ?: false
                if ((dirtyFlags and 0x0DL) != 0L) {
                    if (itemsEmpty) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                // the empty-state layout is shown only for an empty list
                RouteSheetsViewModelListItemCountRoutesheetsViewsInt = if (itemsEmpty) View.VISIBLE else View.GONE
            }
            // 0x0E joins the loading, view-model and full-rebind bits. A missing view model
            // removes the slot 1 registration and stops the spinner.
            if ((dirtyFlags and 0x0EL) != 0L) {
                if (routeSheetsViewModel != null) {
                    // read RouteSheetsViewModel.loading
                    routeSheetsViewModelLoading = routeSheetsViewModel.loading
                }
                updateRegistration(1, routeSheetsViewModelLoading)
                RouteSheetsViewModelLoadingObservableBooleanRefreshing = routeSheetsViewModelLoading?.get() ?: false
            }
        }
        if ((dirtyFlags and 0x0DL) != 0L) {
            this.rootLayout.setVisibility(RouteSheetsViewModelListItemCountRoutesheetsViewsInt)
            // The list and its empty-state visibility are written under the same mask, so both
            // always reflect the same snapshot of items.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, RouteSheetViewModelRouteSheetItemsViewItems, clickListener, null, false, null, null)
        }
        if ((dirtyFlags and 0x0EL) != 0L) {
            this.swipeRefresh.setRefreshing(RouteSheetsViewModelLoadingObservableBooleanRefreshing)
        }

    }
    // Listener Stub Implementations

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var value: RouteSheetsViewModel? = null

        /**
         * Navigates to the single route-sheet screen with the document's id and number; a null
         * number is passed as an empty string. This handler never reads value.
         */
        override fun onItemClick(
            view: View,
            itemViewModel: ItemViewModel
        ) {
            val item = itemViewModel as RouteSheetItemModel
            val action = RouteSheetsFragmentDirections.actionRouteSheetsFragmentToRouteSheetFragment(
                item.container.document.id,
                item.container.document.documentNumber.orEmpty()
            )
            view.findNavController().navigate(action)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * These views are found by id only and take slots 4 to 10 of the eleven slots that
         * mapBindings fills.
         */
        init {
            sViewsWithIds.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.fab_menu, 5)
            sViewsWithIds.put(R.id.findButton, 6)
            sViewsWithIds.put(R.id.scanButton, 7)
            sViewsWithIds.put(R.id.imageView, 8)
            sViewsWithIds.put(R.id.textTitleEmpty, 9)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 10)
        }
    }

}
