/*
 * Keeps the add-printer screen's views in step with an AddPrinterViewModel and its viewData, and
 * sends clicks and driver selections back to that view model. Each change is recorded as a bit in
 * dirtyFlags: 0x1 for the items LiveData, 0x2 for any viewData change, 0x4 for a new view model,
 * 0x8 to 0x80 for single viewData properties, and 0x100 for a full invalidate. setViewModel,
 * onFieldChange and onChangeViewData only set bits and request a rebind. executeBindings later
 * takes and clears the bits in one step and updates only the views whose mask overlaps them. The
 * four listener objects are created once and handed the current view model on each rebind that
 * involves it.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.params.ParamModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * mapBindings fills fixed slots of the bindings array. Slot 0 is the root layout and slot 2 the
 * name field, which the superclass does not receive, so this class keeps it itself.
 */
class FragmentPrintersAddBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPrintersAddBinding(
    component,
    view,
    bindings[5] as TextView,
    bindings[6] as Button,
    bindings[4] as TextView,
    bindings[1] as TextInputLayout,
    bindings[7] as ProgressBar,
    bindings[3] as RecyclerView
) {

    /**
     * mapBindings fills eight slots from the inflated view before the private constructor passes
     * them on.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, null))

    /**
     * Listener objects are kept across rebinds, so the same instances are reused and only their
     * value is swapped.
     */
    var onItemSelectListenerImpl: OnItemSelectListenerImpl? = null
    var onClickListenerImpl: OnClickListenerImpl? = null
    var onClickListenerImpl1: OnClickListenerImpl1? = null
    var onClickListenerImpl2: OnClickListenerImpl2? = null
    /**
     * Every bit stays set until init calls invalidateAll, which narrows the flags to 0x100.
     */
    var dirtyFlags = -1L
    val nameEditText: TextInputEditText

    init {
        saveText.setTag(null)
        actionButton.setTag(null)
        scanText.setTag(null)
        driverLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        nameEditText = bindings[2] as TextInputEditText
        nameEditText.setTag(null)
        progressBar.setTag(null)
        printerList.setTag(null)
        setRootTag(view)
        // Schedules the first full bind, so the views show the view model's state without waiting
        // for a change.
        invalidateAll()
    }

    override fun executeBindings() {
        // The bits are read and reset under the lock, so a change that arrives during binding sets
        // fresh bits for another pass and is not lost.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        var itemSelectListener: OnItemSelectListenerImpl? = null
        var scanClickListener: OnClickListenerImpl? = null
        var saveClickListener: OnClickListenerImpl1? = null
        var buttonClickListener: OnClickListenerImpl2? = null
        var viewData: AddPrinterViewData? = null
        var drivers: List<Any>? = null
        var name: String? = null
        var scanVisibility = 0
        var inProgress = false
        var items: List<ItemViewModel>? = null
        var progressVisibility = 0
        var actionEnabled = false
        // 0x1ff covers all nine dirty bits, so this block runs whenever anything is pending.
        if ((flags and 0x1ffL) != 0L) {
            val driversDirty = flags and 0x10eL
            // With no view model, the selection listener stays null and the spinner is bound
            // without one.
            if (driversDirty != 0L && viewModel != null) {
                var listener = onItemSelectListenerImpl
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    onItemSelectListenerImpl = listener
                }
                listener.value = viewModel
                itemSelectListener = listener
            }
            // The items are read again only when the LiveData fired, the view model changed, or
            // everything was invalidated.
            if ((flags and 0x105L) != 0L) {
                val itemsData = viewModel?.items
                // Registers the items LiveData as local field 0, so its updates come back through
                // onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, itemsData)
                items = itemsData?.value
            }
            // Click listeners depend only on the view model. With a null view model they stay
            // null, and the views' listeners are cleared below.
            if ((flags and 0x104L) != 0L && viewModel != null) {
                var scanListener = onClickListenerImpl
                if (scanListener == null) {
                    scanListener = OnClickListenerImpl()
                    onClickListenerImpl = scanListener
                }
                scanListener.value = viewModel
                scanClickListener = scanListener
                var saveListener = onClickListenerImpl1
                if (saveListener == null) {
                    saveListener = OnClickListenerImpl1()
                    onClickListenerImpl1 = saveListener
                }
                saveListener.value = viewModel
                saveClickListener = saveListener
                var buttonListener = onClickListenerImpl2
                if (buttonListener == null) {
                    buttonListener = OnClickListenerImpl2()
                    onClickListenerImpl2 = buttonListener
                }
                buttonListener.value = viewModel
                buttonClickListener = buttonListener
            }
            // Every bit except the items LiveData bit can change viewData, so it is fetched again
            // and registered as local field 1, whose changes reach onChangeViewData.
            if ((flags and 0x1feL) != 0L) {
                viewData = viewModel?.viewData
                updateRegistration(1, viewData)
                drivers = if (driversDirty != 0L && viewData != null) viewData.models else null
                // The action button's enabled state follows viewData.isLoading.
                actionEnabled = if ((flags and 0x186L) != 0L && viewData != null) viewData.isLoading else false
                name = if ((flags and 0x116L) != 0L && viewData != null) viewData.name else null
                val scanDirty = flags and 0x126L
                if (scanDirty != 0L) {
                    val scanAvailable = viewData?.isConnected ?: false
                    if (scanDirty != 0L) {
                        flags = flags or if (scanAvailable) 1024L else 512L
                    }
                    // A missing viewData counts as not connected, so the scan text is hidden.
                    scanVisibility = if (!scanAvailable) View.GONE else View.VISIBLE
                }
                if ((flags and 0x1c6L) != 0L) {
                    // A missing viewData counts as not saving.
                    inProgress = viewData?.isSaving ?: false
                    if ((flags and 0x146L) != 0L) {
                        flags = flags or if (inProgress) 4096L else 2048L
                    }
                    if ((flags and 0x1c6L) != 0L) {
                        flags = flags or if (inProgress) 0x4000L else 0x2000L
                    }
                    if ((flags and 0x146L) != 0L) {
                        progressVisibility = if (inProgress) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        // Bit 0x2000 was set just above only when the save is not in progress. In that case
        // isLoading is read even if its own bit 0x80 is clean, because save visibility needs it.
        // Example: only 0x40 is pending and isSaving is false, so actionEnabled becomes isLoading
        // and the save text and progress bar are updated.
        if ((flags and 0x2000L) != 0L && viewData != null) {
            actionEnabled = viewData.isLoading
        }
        // The save text is hidden while in progress or when the action button is enabled
        val saveDirty = flags and 0x1c6L
        val saveVisibility: Int
        if (saveDirty != 0L) {
            // Example: isSaving false and isLoading true gives hidden true, so the save text is
            // GONE. Both false leaves it VISIBLE.
            val hidden = if (inProgress) true else actionEnabled
            if (saveDirty != 0L) {
                flags = flags or if (hidden) 65536L else 32768L
            }
            saveVisibility = if (!hidden) View.VISIBLE else View.GONE
        } else {
            saveVisibility = View.VISIBLE
        }
        if ((flags and 0x1c6L) != 0L) {
            saveText.setVisibility(saveVisibility)
        }
        if ((flags and 0x104L) != 0L) {
            saveText.setOnClickListener(saveClickListener)
            actionButton.setOnClickListener(buttonClickListener)
            scanText.setOnClickListener(scanClickListener)
        }
        if ((flags and 0x186L) != 0L) {
            actionButton.setEnabled(actionEnabled)
        }
        if ((flags and 0x126L) != 0L) {
            scanText.setVisibility(scanVisibility)
        }
        if ((flags and 0x10eL) != 0L) {
            // A null driver list, as when viewData is missing or its drivers bit is clean, is
            // bound as an empty list.
            DataBindingAdapters.bindSpinnerItems(null, itemSelectListener, driverLayout, drivers ?: emptyList())
        }
        if ((flags and 0x116L) != 0L) {
            TextViewBindingAdapter.setText(nameEditText, name)
        }
        if ((flags and 0x146L) != 0L) {
            progressBar.setVisibility(progressVisibility)
        }
        if ((flags and 0x105L) != 0L) {
            // items is null when there is no view model or the LiveData holds no value.
            DataBindingAdapters.bindRecyclerItems(printerList, items, null, null, false, null, null)
        }
    }

    /**
     * Sets bit 0x4, which rebinds the items, the click listeners and everything read from
     * viewData.
     */
    override fun setViewModel(viewModel: AddPrinterViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Maps a viewData property id to its dirty bit, and BR._all marks the whole object. An unknown
     * id returns false, so no rebind is requested. The save listener notifies id 365 after setting
     * isSaving, and that arrives here as bit 0x40.
     */
    fun onChangeViewData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        if (fieldId == 53) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        if (fieldId == 461) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        if (fieldId == 216) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        if (fieldId == 365) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        if (fieldId == 117) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the bits instead of adding to them. 0x100 is part of every mask in executeBindings,
     * so every view is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the items LiveData and 1 is the viewData observable, as registered in
     * executeBindings. Any other id is ignored. For field 0, only BR._all counts as a change.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewData(fieldId)
        }
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Only the viewModel variable is accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (BR.viewModel == variableId) {
            setViewModel(variable as AddPrinterViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Forwards a spinner selection to selectDriver. It relies on executeBindings having set value
     * first, because the !! throws otherwise.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        var value: AddPrinterViewModel? = null

        override fun onItemSelect(item: Any?) {
            value!!.selectDriver(item)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: AddPrinterViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            // Bound to the scan text; it posts the string resource as a one-off message event.
            viewModel.messageEvent.postValue(Event(viewModel.context.resources.getString(R.string.multi_scan_key)))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: AddPrinterViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val printer = viewModel.printer
            val items = viewModel.items
            // Saving needs a selected printer and every parameter to be valid
            val valid: Boolean
            // Without a selected printer, the click does nothing.
            if (printer == null) {
                valid = false
            } else {
                var allValid = true
                val models = items.value
                // A null parameter list counts as all valid.
                if (models != null) {
                    for (model in models) {
                        // Because of the &&, validation stops calling validate after the first
                        // failure. Example: with three parameters where the second fails, the
                        // third is never validated.
                        allValid = allValid && (model as ParamModel).validate(viewModel.context)
                    }
                }
                valid = allValid
            }
            if (valid) {
                val viewData = viewModel.viewData
                // Setting isSaving and notifying id 365 makes this binding show the progress bar
                // and hide the save text on the next rebind.
                viewData.isSaving = true
                viewData.notifyPropertyChanged(365)
                val settings = viewModel.settings
                // The shared settings map is emptied, so values from an earlier click do not carry
                // over.
                settings.clear()
                val models = items.value
                if (models != null) {
                    for (model in models) {
                        val paramModel = model as ParamModel
                        // Parameters with a zero-length value are left out of the saved settings.
                        if (paramModel.data.value.length > 0) {
                            settings.put(paramModel.param.key, paramModel.data.value)
                        }
                    }
                }
                val saveEvent = viewModel.deviceSetting
                val driver = viewModel.printer!!
                val artifactId = driver.driverInfo().artifactId
                val setting = DeviceSetting(artifactId = artifactId, settings = settings)
                // The device setting pairs the driver's artifactId with the collected settings and
                // is posted as a one-off event.
                saveEvent.postValue(Event(setting))
            }
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        var value: AddPrinterViewModel? = null

        override fun onClick(view: View) {
            // Bound to the action button; it hands the click straight to save.
            value!!.save(view)
        }
    }
}
