/*
 * Binds the printers list screen to a PrintersViewModel. The RecyclerView shows the view model's
 * items LiveData, a text appears when that list is empty, and tapping a printer opens the
 * add-printer screen for its setting. Dirty bits are 0x1 for the items LiveData, 0x2 for a new
 * view model and 0x4 for a full invalidate. setViewModel, onFieldChange and invalidateAll only set
 * bits and request a rebind, and executeBindings takes and clears them in one step. Its mask 7
 * covers all three bits, so any pending change rebinds both views.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrinterItemModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Slot 1 is the list, slot 2 the empty text, slot 3 the add button and slot 0 the root.
 */
class FragmentPrintersBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPrintersBinding(component, view, bindings[3] as FloatingActionButton, bindings[1] as RecyclerView) {

    /**
     * viewsWithIds lets mapBindings find the add button by its id and put it in slot 3.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewsWithIds))

    var onItemClickListenerImpl: OnItemClickListenerImpl? = null
    var dirtyFlags = -1L
    val emptyText: TextView

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        emptyText = bindings[2] as TextView
        emptyText.setTag(null)
        printerList.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // The bits are read and cleared under the lock, so changes made during binding start
        // another pass.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.mViewModel
        // 0 is View.VISIBLE, so the empty text stays visible unless the list has items.
        var emptyVisibility = 0
        var items: List<ItemViewModel>? = null
        val dirty = flags and 7L
        val itemClickListener: OnItemClickListenerImpl?
        if (dirty != 0L) {
            // A null view model leaves the listener and items null.
            val visibleItems = if (viewModel != null) viewModel.items else null
            if (viewModel != null) {
                var listener = onItemClickListenerImpl
                if (listener == null) {
                    listener = OnItemClickListenerImpl()
                    onItemClickListenerImpl = listener
                }
                listener.value = viewModel
                itemClickListener = listener
            } else {
                itemClickListener = null
            }
            // Registers the LiveData as local field 0, so its updates return through onFieldChange
            // as bit 0x1.
            updateLiveDataRegistration(0, visibleItems)
            if (visibleItems != null) {
                items = visibleItems.value
            }
            // A null list counts as not empty. Example: null or three items hide the text, while
            // an empty list keeps it visible.
            val empty = items?.isEmpty() ?: false
            if (dirty != 0L) {
                flags = flags or if (empty) 16L else 8L
            }
            // The empty-list text is shown only for an empty list
            if (!empty) {
                emptyVisibility = View.GONE
            }
        } else {
            items = null
            itemClickListener = null
        }
        if ((flags and 7L) != 0L) {
            emptyText.setVisibility(emptyVisibility)
            // With no view model, the list is bound without a click listener.
            DataBindingAdapters.bindRecyclerItems(printerList, items, itemClickListener, null, false, null, null)
        }
    }

    override fun setViewModel(viewModel: PrintersViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the bits with 0x4, which lies inside mask 7, so both views are rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the items LiveData, is observed, and only BR._all marks it changed.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (BR.viewModel == variableId) {
            setViewModel(variable as PrintersViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            // Maps the add button's id to its slot in the bindings array.
            viewsWithIds.put(R.id.addButton, 3)
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        var value: PrintersViewModel? = null

        /**
         * checkNotNull throws IllegalStateException if executeBindings never set value. Each list
         * item must be a PrinterItemModel, or the cast throws. The NavController is found from the
         * tapped view, and the printer's setting id is passed to the add-printer destination.
         */
        override fun onItemClick(view: View, item: ItemViewModel) {
            checkNotNull(value)
            val printer = item as PrinterItemModel
            val controller: NavController = view.findNavController()
            val settingId = printer.setting.id
            val directions = PrintersFragmentDirections.ActionPrintersFragmentToAddPrinterFragment(settingId)
            controller.navigate(directions)
        }
    }
}
