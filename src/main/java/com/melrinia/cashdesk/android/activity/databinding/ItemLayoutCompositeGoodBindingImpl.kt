/*
 * Binds one composite-good row: a title text and a RecyclerView of analogue items, both taken from
 * a CompositeGoodItemModel set through setVariable. Dirty bits in mDirtyFlags record what changed.
 * setVariable, invalidateAll and onFieldChange set them, and executeBindings takes and clears them
 * under a lock, then refreshes only the views whose bits are set. The analogue list is LiveData
 * observed in local slot 0, so an emission marks bit 0 and rebinds the list without touching the
 * title. One reusable click listener carries the current model to the list adapter.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueItemModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.CompositeGoodItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

open class ItemLayoutCompositeGoodBindingImpl : ItemLayoutCompositeGoodBinding {
    /**
     * Created on the first bind with a non-null item and reused after that; only its value is
     * repointed when the row gets a new model.
     */
    @JvmField
    var clickListener: OnItemClickListenerImpl? = null

    // bit 0: analogue items live data, bit 1: item, bit 2: invalidate all
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The 3 sizes the collected view array: index 0 is the root, 1 the title and 2 the list.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent,
            ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null))

    private constructor(view: View, bindingComponent: DataBindingComponent?, mapBindings: Array<Any?>) : super(view,
            mapBindings[1] as TextView,
            mapBindings[2] as RecyclerView,
            bindingComponent) {
        (mapBindings[0] as ConstraintLayout).tag = null
        componentsList.tag = null
        titleText.tag = null
        setRootTag(view)
        // Replaces the initial -1 with the invalidate-all bit and schedules the first bind, so
        // every view is filled once even before an item is set.
        invalidateAll()
    }

    final override fun executeBindings() {
        // Flags are read and cleared under the same lock the setters use, so a change arriving
        // during this bind sets fresh bits and leads to another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item: CompositeGoodItemModel? = this.mItem
        var analogueItems: List<AnalogueItemModel>? = null
        var name: String? = null
        var itemClick: OnItemClickListenerImpl? = null
        if (dirtyFlags and 0x7L != 0L) {
            // The title depends only on the item, so bits 1 and 2 (0x6) recompute it; a bare
            // LiveData emission (0x1) skips it.
            if (dirtyFlags and 0x6L != 0L) {
                val container = item?.compositeGoodContainer
                val additionalData = container?.nomenclatureAdditionalData
                name = additionalData?.nomenclatureName
            }
            val analogueItemsData = item?.analogueItems
            // With a null item no listener is built, so the adapter gets a null click handler.
            if (item != null) {
                var listener = clickListener
                if (listener == null) {
                    listener = OnItemClickListenerImpl()
                    clickListener = listener
                }
                listener.value = item
                itemClick = listener
            }
            // Registers analogueItemsData in slot 0, replacing any LiveData observed for a
            // previous item; a null value just drops the observation.
            updateLiveDataRegistration(0, analogueItemsData)
            analogueItems = analogueItemsData?.value
        }
        if (dirtyFlags and 0x7L != 0L) {
            // Runs on any dirty bit. Example: setting an item whose LiveData holds three models
            // gives 0x2, so the list gets those three and the title gets the nomenclature name; a
            // later emission gives 0x1 and only the list is rebound.
            DataBindingAdapters.bindRecyclerItems(componentsList, analogueItems, itemClick, null, false, null, null)
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(titleText, name)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only slot 0, the analogue LiveData, is observed; other slots are ignored.
        if (localFieldId != 0) {
            return false
        }
        observable as MutableLiveData<*>
        // Returning true marks the change as handled so the binding schedules a rebind; other
        // field ids are rejected.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the item variable is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.item == variableId) {
            mItem = variable as CompositeGoodItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    open class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var value: CompositeGoodItemModel? = null

        final override fun onItemClick(view: View, item: ItemViewModel) {
            // value is assigned in executeBindings before this listener reaches the adapter. The
            // click forwards the model's current analogue list with the clicked row, and a clicked
            // item that is not an AnalogueItemModel throws on the cast.
            val model = value!!
            val analogues = model.analogueItemsLiveData.value!!
            model.onAnalogueClick.invoke(analogues, item as AnalogueItemModel)
        }
    }
}
