/*
 * Binds a sub-status chooser dialog to ChooseOrderSubStatusViewModel. The view model's items
 * LiveData fills the recycler list through DataBindingAdapters.bindRecyclerItems, and item clicks
 * go to selectItem. A tap on the title posts to messageEvent, and the confirm button calls yes.
 * mDirtyFlags uses 0x1 for a change in the items value, 0x2 for a new view model and 0x4 for a
 * full invalidation. The list is rebound on any of these, the two click listeners only on 0x2 or
 * 0x4. The three listener objects are created once, cached in fields and repointed to the current
 * view model on each pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

class DialogChooseOrderSubstatusBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View?, os: Array<Any?>) : DialogChooseOrderSubstatusBinding(bindingComponent, view, os[2] as TextView?, os[1] as RecyclerView?, os[3] as Button?) {
    /**
     * All bits are set at first. invalidateAll in init reduces this to 0x4.
     */
    private var mDirtyFlags: Long = -1L
    private var messageEventPostValueAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var selectItemAndroidViewViewOnItemClickListener: OnItemClickListenerImpl? = null
    private var cancelOrderAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are snapshotted and cleared under the lock, so bits set by a setter or a
        // LiveData callback during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelMessageEventPostValueAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelSelectItemAndroidViewViewOnItemClickListener: OnItemClickListenerImpl? = null
        var viewModelCancelOrderAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var viewModelItemsGetValue1: LiveData<*>? = null
        var androidDatabindingAdaptersDataBindingAdaptersBindClickableRecyclerItemList: List<ItemViewModel>? = null
        if (dirtyFlags and 0x7L != 0L ) {
            // Both button listeners are prepared only when the view model was replaced or
            // everything was invalidated, and the view model is non-null. Otherwise the locals
            // stay null, which matters only under the 0x6 check below.
            if (dirtyFlags and 0x6L != 0L && viewModel != null) {
                if (messageEventPostValueAndroidViewViewOnClickListener == null) {
                    viewModelMessageEventPostValueAndroidViewViewOnClickListener = OnClickListenerImpl()
                    messageEventPostValueAndroidViewViewOnClickListener = viewModelMessageEventPostValueAndroidViewViewOnClickListener
                } else {
                    viewModelMessageEventPostValueAndroidViewViewOnClickListener = messageEventPostValueAndroidViewViewOnClickListener
                }
                viewModelMessageEventPostValueAndroidViewViewOnClickListener!!.value = viewModel
                if (cancelOrderAndroidViewViewOnClickListener == null) {
                    viewModelCancelOrderAndroidViewViewOnClickListener = OnClickListenerImpl1()
                    cancelOrderAndroidViewViewOnClickListener = viewModelCancelOrderAndroidViewViewOnClickListener
                } else {
                    viewModelCancelOrderAndroidViewViewOnClickListener = cancelOrderAndroidViewViewOnClickListener
                }
                viewModelCancelOrderAndroidViewViewOnClickListener!!.value = viewModel
            }
            // The item listener and the items LiveData are read on every dirty pass, including one
            // caused only by a new items value (0x1).
            if (viewModel != null) {
                if (selectItemAndroidViewViewOnItemClickListener == null) {
                    viewModelSelectItemAndroidViewViewOnItemClickListener = OnItemClickListenerImpl()
                    selectItemAndroidViewViewOnItemClickListener = viewModelSelectItemAndroidViewViewOnItemClickListener
                } else {
                    viewModelSelectItemAndroidViewViewOnItemClickListener = selectItemAndroidViewViewOnItemClickListener
                }
                viewModelSelectItemAndroidViewViewOnItemClickListener!!.value = viewModel
                viewModelItemsGetValue1 = viewModel.items
            }
            // Registers the items LiveData in slot 0 so its changes reach onFieldChange. A null
            // argument clears the previous registration when there is no view model.
            updateLiveDataRegistration(0, viewModelItemsGetValue1)
            if (viewModelItemsGetValue1 != null) {
                // A null LiveData value leaves the list null. The element type is asserted by the
                // cast and not checked here.
                androidDatabindingAdaptersDataBindingAdaptersBindClickableRecyclerItemList = viewModelItemsGetValue1.value as List<ItemViewModel>?
            }
        }
        // Under 0x6, a null view model sets both click handlers to null. A pure items change never
        // reaches this block, so the listeners from the last full pass stay in place.
        if (dirtyFlags and 0x6L != 0L) {
            titleText!!.setOnClickListener(viewModelMessageEventPostValueAndroidViewViewOnClickListener)
            confirmButton!!.setOnClickListener(viewModelCancelOrderAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            // Sends the rows and the item click listener for any dirty bit. The remaining
            // arguments are fixed at null and false.
            DataBindingAdapters.bindRecyclerItems(substatusList, androidDatabindingAdaptersDataBindingAdaptersBindClickableRecyclerItemList, viewModelSelectItemAndroidViewViewOnItemClickListener, null, false, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (
                mDirtyFlags != 0L ) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4, which alone passes both the 0x6 and the 0x7 checks.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the only observed field and matches the registration in executeBindings.
        when (localFieldId) {
            0 -> return onChangeViewModelItems(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as ChooseOrderSubStatusViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ChooseOrderSubStatusViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    private fun onChangeViewModelItems(viewModelItems: LiveData<*>?, fieldId: Int): Boolean {
        // Only a change of the whole value (BR._all) sets 0x1. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: ChooseOrderSubStatusViewModel? = null

        override fun onClick(view: View) {
            // Each tap posts a new Event wrapping a plain object. postValue delivers it on the
            // main thread afterwards.
            value!!.messageEvent.postValue(Event(Any()))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: ChooseOrderSubStatusViewModel? = null

        override fun onClick(view: View) {
            // yes receives the clicked button as its argument.
            value!!.yes(view)
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        var value: ChooseOrderSubStatusViewModel? = null

        override fun onItemClick(view: View, model: ItemViewModel) {
            // Passes the clicked view and the row's model unchanged to selectItem. The !! throws
            // if no pass has set value yet.
            value!!.selectItem(view, model)
        }
    }

    companion object {
        @JvmStatic private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Slots 4 and 5 come from these ids. Slots 1 to 3 are the RecyclerView, the title and
            // the button handed to the superclass.
            sViewsWithIds!!.put(R.id.titleTextView, 4)
            sViewsWithIds.put(R.id.recycler_layout, 5)
        }
    }

    /**
     * Six slots cover the indices 0 to 5.
     */
    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds))

    init {
        // Tags on slots 0 to 3 are cleared before setRootTag. invalidateAll then schedules the
        // first pass.
        titleText!!.tag = null
        substatusList!!.tag = null
        (os[0] as ConstraintLayout).tag = null
        confirmButton!!.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
