/*
 * Binds a route-sheet screen's RecyclerView to the items LiveData of a RouteSheetViewModel and
 * handles taps on its rows. Setting the view model, a change to the LiveData and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits, re-registers the LiveData observer, and passes the current list and click listener to the
 * recycler adapter. A row tap either navigates to the order screen or posts an info message,
 * depending on whether the view model reports a courier.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetItemModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

class FragmentRouteSheetBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentRouteSheetBinding(component, view) {

    /**
     * Slot 0 of os is the root layout and slot 1 the recycler view. No views are found by id, so
     * mapBindings receives null for that table.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null))

    @JvmField
    var onItemClickListener: OnItemClickListenerImpl? = null
    /**
     * Pending-work bits: 0x01 items LiveData changed, 0x02 view model replaced, 0x04 full rebind
     * from invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val recyclerView: RecyclerView

    init {
        val binding_0 = os[0] as ConstraintLayout
        binding_0.setTag(null)
        recyclerView = os[1] as RecyclerView
        recyclerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x04L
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
            setRouteSheetViewModel(variable as RouteSheetViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x02 so the next pass reads the new view model's items and retargets the click
     * listener.
     */
    override fun setRouteSheetViewModel(RouteSheetViewModel: RouteSheetViewModel?) {
        this.mRouteSheetViewModel = RouteSheetViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x02L
        }
        notifyPropertyChanged(563)
        super.requestRebind()
    }

    /**
     * Only field id 0 is handled, so a change to the LiveData's value sets bit 0x01. Other ids are
     * ignored.
     */
    private fun onChangeRouteSheetViewModelItems(RouteSheetViewModelItems: LiveData<*>?, fieldId: Int): Boolean {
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


    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeRouteSheetViewModelItems(observable as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * All three bits lead to the same work, so any pending bit rereads the items and rebinds the
     * recycler.
     */
    override fun executeBindings() {
        var RouteSheetViewModelItems: List<RouteSheetItemModel>? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var routeSheetViewModel = mRouteSheetViewModel
        var items: LiveData<*>? = null
        var clickListener: OnItemClickListenerImpl? = null

        if ((dirtyFlags and 0x07L) != 0L) {

            // With no view model, items and clickListener stay null. The slot 0 LiveData
            // registration is then removed and the recycler receives a null list.
            if (routeSheetViewModel != null) {
                // read RouteSheetViewModel.items
                items = routeSheetViewModel.items
                clickListener = onItemClickListener ?: OnItemClickListenerImpl().also { onItemClickListener = it }
                clickListener.value = routeSheetViewModel
            }

            // This registration on slot 0 is what later calls onFieldChange with localFieldId 0
            // when the LiveData's value changes.
            updateLiveDataRegistration(0, items)
            // The cast assumes the LiveData holds a list of RouteSheetItemModel. A LiveData that
            // has no value yet yields null.
            if (items != null) {
                // read RouteSheetViewModel.items.getValue()
                RouteSheetViewModelItems = items.value as List<RouteSheetItemModel>?
            }
        }
        if ((dirtyFlags and 0x07L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, RouteSheetViewModelItems, clickListener, null, false, null, null)
        }
    }

    // Listener Stub Implementations

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var value: RouteSheetViewModel? = null

        /**
         * For a courier, navigates to the online order screen with the order's id, external id and
         * current status description. Anyone else gets the another-courier text posted to
         * infoMessage; postValue delivers it to observers on the main thread.
         */
        override fun onItemClick(view: View, itemViewModel: ItemViewModel) {
            val mViewModel = value!!
            val order = (itemViewModel as RouteSheetItemModel).order

            if (mViewModel.isCourier) {

                val action = RouteSheetFragmentDirections.actionRouteSheetFragmentToOnlineOrderFragment(order.id, order.externalId, order.currentStatusType.description)
                view.findNavController().navigate(action)
            }
            else
            mViewModel.infoMessage.postValue(Event(view.context.getString(R.string.another_courier)))
        }
    }

}
