/*
 * Binds the add-box screen to an AddBoxViewModel and its AddBoxViewData: the box list fed by
 * boxItemsLiveData, a name field with a spinner of box names, a barcode field, the submit button
 * and a progress bar. Changes arrive as bits in dirtyFlags from setVariable, onFieldChange and
 * invalidateAll, and executeBindings clears them and updates only the views whose mask they hit.
 * The name and barcode fields are two-way: their InverseBindingListeners write typed text back
 * into viewData and fire a property change, which sets a flag and feeds the value back to the
 * field on the next pass. Two small listener classes, reused across passes, hold the current view
 * model and forward spinner selections and submit clicks to it.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

open class FragmentAddBoxBindingImpl : FragmentAddBoxBinding {

    // callback impls
    var viewModelValItemsListener: OnItemSelectListenerImpl? = null
    /**
     * Cached between passes, so executeBindings allocates each listener once and afterwards only
     * swaps in the current view model.
     */
    var viewModelItemsListener: OnClickListenerImpl? = null

    // writes the name input back to viewModel.viewData.searchText
    val firstTextListener : InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Reads the current text of nameInput. Nothing is written back when either the view
            // model or its viewData is null.
            val text = TextViewBindingAdapter.getTextString(nameInput)
            val currentViewModel = this@FragmentAddBoxBindingImpl.mViewModel
            if (currentViewModel != null) {
                val viewData = currentViewModel.viewData
                if (viewData != null) {
                    viewData.searchText = text
                    // Notifies field 457 on viewData, which onChangeViewModelViewDataValue turns
                    // into bit 0x20, so the next pass pushes searchText back into nameInput.
                    // TextViewBindingAdapter.setText skips text that is unchanged, so this does
                    // not loop.
                    viewData.notifyPropertyChanged(457)
                }
            }
        }
    }

    // writes the barcode input back to viewModel.viewData.barcode
    val barcodeTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(codeInput)
            val currentViewModel = this@FragmentAddBoxBindingImpl.mViewModel
            if (currentViewModel != null) {
                val viewData = currentViewModel.viewData
                if (viewData != null) {
                    viewData.barcode = text
                    // Notifies field 61, which maps to bit 0x40 and the codeInput refresh.
                    viewData.notifyPropertyChanged(61)
                }
            }
        }
    }

    /**
     * Bits 1, 2 and 4 mark the box LiveData, the viewData object and the viewModel variable. Bits
     * 0x10 to 0x200 mark single viewData fields as mapped in onChangeViewModelViewDataValue, and
     * 0x400 is full invalidation. The field starts at -1 and the constructor resets it to 0x400.
     */
    var dirtyFlags: Long = -1L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.focus_thief, 9);
            put(R.id.editItemScrollView, 10);
            put(R.id.text_input_boxes_quantity, 11);
            put(R.id.view_fab_shadow, 12);
            put(R.id.fab_scan_items, 13);
            put(R.id.fab_add_items, 14);
        }
    }

    /**
     * mapBindings fills 15 slots: 0–8 from the layout's binding tags and 9–14 from sViewsWithIds.
     */
    constructor(
        view : View,
        component: DataBindingComponent?
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds)) {
    }

    private constructor(
        component: DataBindingComponent?,
        view : View,
        os : Array<Any?>
    ) : super(
        component,
        view
        , os[4] as TextView?
        , os[6] as Button?
        , os[2] as EditText?
        , os[3] as EditText?
        , os[14] as FloatingActionButton?
        , os[8] as FloatingActionsMenu?
        , os[13] as FloatingActionButton?
        , os[7] as ProgressBar?
        , os[5] as RecyclerView?
        , os[1] as TextInputLayout?
        , os[11] as TextInputLayout?
        , os[12] as View?
        ) {
        titleText.setTag(null)
        submitButton.setTag(null)
        nameInput.setTag(null)
        codeInput.setTag(null)
        actionsMenu.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        boxList.setTag(null)
        nameLayout.setTag(null)
        setRootTag(view)
        // Sets 0x400, which matches every mask, and requests the first rebind.
        invalidateAll()
    }

    final override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so changes arriving during the
            // pass are kept for the next one.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModelVal: AddBoxViewModel? = this.mViewModel
        var itemsListener: OnItemSelectListenerImpl? = null
        var viewModelViewDataSearchText: String? = null
        var boxNames: List<String>? = null
        var viewModelViewDataBarcode: String? = null
        var saveListener: OnClickListenerImpl? = null
        var items: List<com.melrinia.cashdesk.android.models.ItemViewModel>? = null
        var viewModelViewDataEnabled: Boolean = false
        var listVisibility: Int = 0
        var progressVisibility: Int = 0

        if ((0x7f7L and dirtyFlagsLocal) != 0L) {
            // 0x416 covers a full invalidation, the view model, the viewData object or field 333
            // (bit 0x10). The spinner names and its selection listener are rebuilt together.
            val listenerDirty = dirtyFlagsLocal and 0x416L
            // With no view model the listener stays null, so the spinner is bound without a
            // selection callback.
            if (listenerDirty != 0L && viewModelVal != null) {
                var listener = viewModelValItemsListener
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    viewModelValItemsListener = listener
                }
                listener.value = viewModelVal
                itemsListener = listener
            }
            if ((dirtyFlagsLocal and 0x405L) != 0L) {
                val itemsLiveData: LiveData<*>? = viewModelVal?.boxItemsLiveData
                // Observes the LiveData as local field 0, so a new value sets bit 1 through
                // onFieldChange. The value is cast unchecked to a list of ItemViewModel.
                updateLiveDataRegistration(0, itemsLiveData)
                items = itemsLiveData?.value as List<com.melrinia.cashdesk.android.models.ItemViewModel>?
            }
            if ((dirtyFlagsLocal and 0x7f6L) != 0L) {
                val viewModelViewDataGetValue: AddBoxViewData? = viewModelVal?.viewData
                // Registers viewData as local field 1. A viewData replaced inside the view model
                // is noticed only when bits 2, 4 or 0x400 re-run this read.
                updateRegistration(1, viewModelViewDataGetValue)
                if (listenerDirty != 0L && viewModelViewDataGetValue != null) {
                    boxNames = viewModelViewDataGetValue.boxes
                }
                // 0x426 adds field 457 (bit 0x20). A null viewData yields null, which clears the
                // name field.
                viewModelViewDataSearchText = if ((dirtyFlagsLocal and 0x426L) != 0L && viewModelViewDataGetValue != null)
                    viewModelViewDataGetValue.searchText
                else
                    null
                val listVisibleDirty = dirtyFlagsLocal and 0x486L
                if (listVisibleDirty != 0L) {
                    // A null viewData counts as not visible, so the title and the list become
                    // GONE. Example: a field 63 notification sets 0x80, which hits 0x486 and
                    // re-applies only this visibility.
                    val listVisible = viewModelViewDataGetValue?.listVisible ?: false
                    if (listVisibleDirty != 0L) {
                        dirtyFlagsLocal = dirtyFlagsLocal or if (listVisible) 16384L else 8192L
                    }
                    listVisibility = if (!listVisible) View.GONE else View.VISIBLE
                }
                val loadingDirty = dirtyFlagsLocal and 0x606L
                if (loadingDirty != 0L) {
                    if (loadingDirty != 0L) {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x800L
                    }
                    // Whenever the 0x606 group is dirty, the progress bar is set GONE regardless
                    // of viewData's contents.
                    progressVisibility = View.GONE
                }
                if ((dirtyFlagsLocal and 0x506L) != 0L && viewModelViewDataGetValue != null) {
                    // enabled is read only under mask 0x506 (field 75 is bit 0x100), the same mask
                    // that gates applying it to the button and the menu.
                    viewModelViewDataEnabled = viewModelViewDataGetValue.enabled
                }
                if ((dirtyFlagsLocal and 0x446L) != 0L && viewModelViewDataGetValue != null) {
                    viewModelViewDataBarcode = viewModelViewDataGetValue.barcode
                }
            }
            // The submit listener depends only on the view model, so it is rebound on bit 4 or
            // 0x400.
            if ((dirtyFlagsLocal and 0x404L) != 0L && viewModelVal != null) {
                var listener = viewModelItemsListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    viewModelItemsListener = listener
                }
                listener.value = viewModelVal
                saveListener = listener
            }
        }

        if ((dirtyFlagsLocal and 0x486L) != 0L) {
            titleText.setVisibility(listVisibility)
            boxList.setVisibility(listVisibility)
        }
        if ((dirtyFlagsLocal and 0x506L) != 0L) {
            submitButton.setEnabled(viewModelViewDataEnabled)
            actionsMenu.setEnabled(viewModelViewDataEnabled)
        }
        if ((dirtyFlagsLocal and 0x404L) != 0L) {
            submitButton.setOnClickListener(saveListener)
        }
        if ((0x426L and dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(nameInput, viewModelViewDataSearchText)
        }
        if ((0x400L and dirtyFlagsLocal) != 0L) {
            // Text watchers are attached only on full invalidation, so each invalidateAll
            // re-applies the two inverse listeners.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, firstTextListener)
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, barcodeTextListener)
        }
        if ((dirtyFlagsLocal and 0x446L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, viewModelViewDataBarcode)
        }
        if ((0x606L and dirtyFlagsLocal) != 0L) {
            progressBar.setVisibility(progressVisibility)
        }
        if ((dirtyFlagsLocal and 0x405L) != 0L) {
            // Passes the list, which is null when there is no view model or no LiveData value, and
            // leaves every other option null or false.
            DataBindingAdapters.bindRecyclerItems(boxList, items, null, null, false, null, null)
        }
        if ((dirtyFlagsLocal and 0x416L) != 0L) {
            // orEmpty turns a missing view model or viewData into an empty name list for the
            // spinner.
            DataBindingAdapters.bindSpinnerItems(null, itemsListener, nameLayout, boxNames.orEmpty())
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns 0x400, which lies inside every mask, so all views are rebound regardless of any bits
     * this drops.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the box LiveData, where only BR._all marks bit 1. Local field 1 is
     * viewData, which is delegated below. Other ids return false.
     */
    final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                localFieldObj as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                localFieldObj as AddBoxViewData?
                return onChangeViewModelViewDataValue(fieldId)
            }
        }
        return false
    }

    /**
     * Maps viewData property ids to bits: 0 gives 2 (whole object), 333 gives 0x10, 457 gives
     * 0x20, 61 gives 0x40, 63 gives 0x80, 75 gives 0x100 and 365 gives 0x200. Any other id returns
     * false and causes no rebind.
     */
    fun onChangeViewModelViewDataValue(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    return true
                }
            }
            333 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                    return true
                }
            }
            457 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                    return true
                }
            }
            61 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                    return true
                }
            }
            63 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                    return true
                }
            }
            75 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                    return true
                }
            }
            365 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                    return true
                }
            }
        }
        return false
    }

    /**
     * viewModel is stored, marks bit 4 and triggers a rebind. Variable id 552 is accepted and cast
     * to PlainUtils but not stored. Any other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        if (BR.viewModel == variableId) {
            this.mViewModel = variable as AddBoxViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else {
            if (552 != variableId) {
                return false
            }
            variable as PlainUtils?
        }
        return true
    }

    /**
     * Spinner selection callback. executeBindings must have set value before a selection arrives,
     * because value!! throws otherwise.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        @JvmField
        var value: AddBoxViewModel? = null

        override fun onItemSelect(item: Any?) {
            val viewModel = value!!
            // A null selection is ignored, and otherwise the item must be a String. Example:
            // selecting "Box A" with barcode "4600" sets searchText to "Box A", notifies 457 and
            // calls generateBoxes(4600L).
            if (item != null) {
                val viewData = viewModel.viewData
                viewData.searchText = item as String
                viewData.notifyPropertyChanged(457)
                // Boxes are generated only once a barcode has been entered. toLong throws for text
                // that is not a whole number within Long range.
                if (!viewData.barcode.isNullOrEmpty()) {
                    viewModel.generateBoxes(viewData.barcode!!.toLong())
                }
            }
        }
    }

    /**
     * Forwards submit button clicks by calling save on the view model captured at the last bind,
     * passing the clicked view.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: AddBoxViewModel? = null

        override fun onClick(view: View) {
            value!!.save(view)
        }
    }

}
