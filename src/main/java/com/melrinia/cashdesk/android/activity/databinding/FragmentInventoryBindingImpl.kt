/*
 * Binds the inventory fragment's layout to an InventoryViewModel: the item list, the empty-state
 * panel, the send button, the progress bar and a two-way document number text. Inputs are tracked
 * as bits in dirtyFlags. Those bits are set by setVariable/bindViews, by changes reported from the
 * registered viewData observable and the itemsLive LiveData, and by invalidateAll. Each bit then
 * requests a rebind. executeBindings snapshots and clears the bits, recomputes only the values
 * whose inputs changed, and then pushes them onto the views. Two listener objects are created
 * lazily and reused; each holds the current view model and forwards click and long-click actions
 * to it.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.item_model.InventoryItemItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * The bindings array is indexed by view slot. Slots 1–6 are views the layout binds, and slots
 * 12–15 come from sViewsWithIds; those with fields are handed to the generated superclass in its
 * constructor order.
 */
class FragmentInventoryBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentInventoryBinding(
    root,
    bindings[12] as View?,
    bindings[4] as Button?,
    bindings[5] as ProgressBar?,
    bindings[2] as TextView?,
    bindings[3] as TextView?,
    bindings[6] as ConstraintLayout?,
    bindings[1] as RecyclerView?,
    bindings[15] as FloatingActionButton?,
    bindings[14] as FloatingActionButton?,
    bindings[13] as FloatingActionsMenu?,
    bindingComponent
) {
    /**
     * Created on the first rebind that has a view model, then kept; later passes only swap its
     * value, so the RecyclerView adapter keeps one listener instance.
     */
    var itemLongClickListener: OnItemLongClickListenerImpl? = null
    var clickListener: OnClickListenerImpl? = null
    /**
     * Two-way half of the document number: when the user edits textView2, its text is written into
     * viewData.documentNumber. The property-changed notification then comes back through
     * onChangeViewData as bit 0x10. If the view model or its viewData is null, the edit is
     * dropped.
     */
    val inverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textViewBindingAdapter = TextViewBindingAdapter.getTextString(textView2)
            val viewModel = this@FragmentInventoryBindingImpl.viewModel
            if (viewModel != null) {
                val data = viewModel.viewData
                if (data != null) {
                    data.documentNumber = textViewBindingAdapter
                    // 405: binding id of the document number property
                    data.notifyPropertyChanged(405)
                }
            }
        }
    }
    /**
     * Bit meanings, traced from the setters: 0x1 means all of viewData changed, 0x2 itemsLive, 0x4
     * viewModel, 0x10 documentNumber, 0x20 property 490, 0x40 property 365, 0x80 full rebind. Any
     * nonzero value means a rebind is pending.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings fills a 16-slot array from the root's tagged views plus the ids in
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(
          bindingComponent,
          root,
          16,
          null,
          sViewsWithIds
        )
    )

    /**
     * invalidateAll must run last, after the root tag is set, so the first rebind sees every view
     * ready.
     */
    init {
        button.setTag(null)
        recyclerView.setTag(null)
        constraintLayout.setTag(null)
        val linearLayout = bindings[0] as ConstraintLayout
        linearLayout.setTag(null)
        progressBar.setTag(null)
        textView.setTag(null)
        textView2.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x80 is in every mask of executeBindings and so
            // already covers the other bits.
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563: view model variable, 552: utils variable
        if (563 == variableId) {
            // Bit 0x4 it sets appears in every apply mask except the text-watcher one, so a new
            // view model refreshes all views but does not reinstall the watcher.
            bindViews(variable as InventoryViewModel?)
        } else if (552 == variableId) {
            val utils = variable as PlainUtils?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun bindViews(viewModel: InventoryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(563)
        super.requestRebind()
    }

    /**
     * Two phases: compute values under the dirty masks, then apply them. Example: when only items
     * changed, flags is 0x2. Then 0x86 matches, so the list and empty state are recomputed and
     * applied. 0xf5, 0x84, 0xc5 and 0x95 do not match, so viewData is not re-read.
     */
    public override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            // Clearing under the lock means a change that arrives mid-pass sets fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var textVisibility = 0
        var documentNumber: String? = null
        var buttonVisibility = 0
        var listener2: OnClickListenerImpl? = null
        var longClickListener: OnItemLongClickListenerImpl? = null
        var items: List<ItemViewModel>? = null
        var emptyViewVisibility = 0
        var progressVisibility = 0
        // 0xf7 covers every bit that any compute block tests.
        if ((flags and 0xf7L) != 0L) {
            if ((flags and 0x86L) != 0L) {
                val itemsLive: LiveData<*>?
                if (viewModel != null) {
                    longClickListener = itemLongClickListener
                    if (longClickListener == null) {
                        longClickListener = OnItemLongClickListenerImpl()
                        itemLongClickListener = longClickListener
                    }
                    longClickListener.value = viewModel
                    itemsLive = viewModel.itemsLive
                } else {
                    longClickListener = null
                    itemsLive = null
                }
                // Registers itemsLive in slot 1, so its updates reach onFieldChange case 1.
                // Passing null drops the previous registration.
                updateLiveDataRegistration(1, itemsLive)
                items = if (itemsLive != null) {
                    itemsLive.value as List<ItemViewModel>?
                } else {
                    null
                }
                // A null list counts as not empty. The empty panel is then GONE and both texts
                // stay VISIBLE.
                val empty = if (items != null) {
                    items.isEmpty()
                } else {
                    false
                }
                if ((flags and 0x86L) != 0L) {
                    flags = if (empty) {
                        flags or 0x800L or 0x2000L
                    } else {
                        flags or 0x400L or 0x1000L
                    }
                }
                emptyViewVisibility = if (empty) View.VISIBLE else View.GONE
                textVisibility = if (empty) View.GONE else View.VISIBLE
            }
            if ((flags and 0xf5L) != 0L) {
                val data: InventoryViewData? = viewModel?.viewData
                // Slot 0 observation routes viewData property changes to onChangeViewData.
                updateRegistration(0, data)
                if ((flags and 0xa5L) != 0L) {
                    // With no viewData the button is hidden, and the progress bar below is hidden
                    // the same way.
                    val sendButtonVisible = if (data != null) data.sendButtonVisible else false
                    if ((flags and 0xa5L) != 0L) {
                        flags = flags or if (sendButtonVisible) 0x8000L else 0x4000L
                    }
                    buttonVisibility = if (!sendButtonVisible) View.GONE else View.VISIBLE
                }
                if ((flags and 0xc5L) != 0L) {
                    val progressVisible = if (data != null) data.progressVisible else false
                    if ((flags and 0xc5L) != 0L) {
                        flags = flags or if (progressVisible) 0x200L else 0x100L
                    }
                    progressVisibility = if (!progressVisible) View.GONE else View.VISIBLE
                }
                // documentNumber stays null when data is null, so setText then clears the field.
                if ((flags and 0x95L) != 0L && data != null) {
                    documentNumber = data.documentNumber
                }
            }
            // With a null view model, listener2 stays null and the button's click listener is
            // removed below.
            if ((flags and 0x84L) != 0L && viewModel != null) {
                listener2 = clickListener
                if (listener2 == null) {
                    listener2 = OnClickListenerImpl()
                    clickListener = listener2
                }
                listener2.value = viewModel
            }
        }
        if ((flags and 0x84L) != 0L) {
            button.setOnClickListener(listener2)
        }
        if ((flags and 0xa5L) != 0L) {
            button.setVisibility(buttonVisibility)
        }
        if ((flags and 0x86L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(
              recyclerView,
              items,
              null,
              longClickListener,
              false,
              null,
              null
            )
            constraintLayout.setVisibility(emptyViewVisibility)
            textView.setVisibility(textVisibility)
            textView2.setVisibility(textVisibility)
        }
        if ((flags and 0xc5L) != 0L) {
            progressBar.setVisibility(progressVisibility)
        }
        if ((flags and 0x95L) != 0L) {
            TextViewBindingAdapter.setText(textView2, documentNumber)
        }
        // The text watcher is installed only on a full rebind, so it is attached once rather than
        // on every property change.
        if ((flags and 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(textView2, null, null, null, inverseBindingListener)
        }
    }

    /**
     * Slot numbers match the updateRegistration/updateLiveDataRegistration calls in
     * executeBindings. A true result marks the binding as changed.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        val result: Boolean
        when (localFieldId) {
            0 -> {
                result = onChangeViewData((observable as InventoryViewData?), fieldId)
            }
            1 -> {
                observable as LiveData<*>?
                result = onChangeItemsLive(fieldId)
            }
            else -> result = false
        }
        return result
    }

    /**
     * Each recognized property only sets its bit; by the apply masks, 490 drives the button and
     * 365 the progress bar. Unrecognized ids return false and leave flags untouched.
     */
    private fun onChangeViewData(observable: InventoryViewData?, fieldId: Int): Boolean {
        var changed = true
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
        } else if (fieldId == 405) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
        } else if (fieldId == 490) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
        } else if (fieldId == 365) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
        } else {
            changed = false
        }
        return changed
    }

    /**
     * Only fieldId 0 is treated as a change of the LiveData's value.
     */
    fun onChangeItemsLive(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Forwards the send button click to the view model stored during the last rebind.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: InventoryViewModel? = null

        override fun onClick(arg0: View) {
            value!!.sendDocument()
        }
    }

    /**
     * A long press on an item raises an edit event carrying the item's entity, wrapped in Event.
     * When the document is already sent, nothing happens. postValue lets the event be posted from
     * any thread.
     */
    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        var value: InventoryViewModel? = null

        override fun onItemLongClick(view: View, model: ItemViewModel) {
            val viewModel = value!!
            val itemModel = model as InventoryItemItemModel
            val document = viewModel.document!!
            // items of a sent document cannot be edited
            if (!document.isSent) {
                viewModel.editItemEvent.postValue(Event(itemModel.inventoryItemEntity))
            }
        }
    }

    companion object {
        /**
         * Maps view ids to array slots 7–15 for views that have ids but no binding expressions.
         * Slots 12–15 become superclass fields, while slots 7–11 are only mapped.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.focus_thief, 7)
            sparseIntArray.put(R.id.editItemScrollView, 8)
            sparseIntArray.put(R.id.imageView, 9)
            sparseIntArray.put(R.id.textTitleEmpty, 10)
            sparseIntArray.put(R.id.textSubtitleEmpty, 11)
            sparseIntArray.put(R.id.view_fab_shadow, 12)
            sparseIntArray.put(R.id.fab_menu, 13)
            sparseIntArray.put(R.id.fab_scan_items, 14)
            sparseIntArray.put(R.id.fab_add_items, 15)
        }
    }
}
