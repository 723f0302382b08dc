/*
 * Binds a settings form for a scale device to a ScalesViewModel and its ScalesViewData. The form
 * has text fields, a checkbox, two spinner layouts, a progress bar, a message text and a button.
 * Setting the model, or any observed viewData property, ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then snapshots and clears those bits, reads
 * only the values whose masks match, and writes only the views they feed. The nested listeners and
 * the checkbox's inverse listener push user actions back into viewData with notifyPropertyChanged,
 * which re-enters onChangeViewData and schedules the next pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Views come from the array that mapBindings fills. Indexes 6, 7, 3, 8 and 1 go to the base class,
 * and init takes the rest by index.
 */
class ScalesFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ScalesFragmentBinding(component, view,
    os[6] as TextView,
    os[7] as Button,
    os[3] as TextInputLayout,
    os[8] as ProgressBar,
    os[1] as TextInputLayout
) {
    /**
     * Each listener object is created once, the first time it is needed, and then reused; every
     * pass only swaps its value to the current view model.
     */
    var scaleNameListener: OnItemSelectListenerImpl? = null
    var saveClickListener: OnClickListenerImpl? = null
    var manufacturerSelectListener: OnItemSelectListenerImpl1? = null
    var deviceClickListener: OnClickListenerImpl1? = null
    /**
     * Pending-change bits are 1 for the viewData object, 2 viewModel, 4 driverNames, 8 driverName,
     * 16 deviceNames, 32 usbDevice, 64 autoDetect, 128 isSaving, 256 hasDevice and 512 for
     * everything. The initial -1 lasts only until init's invalidateAll replaces it with 512.
     */
    var mDirtyFlags = -1L
    val nameEdit: TextInputEditText
    val manufacturerEdit: TextInputEditText
    val asyncCheckBox: CheckBox

    /**
     * mapBindings looks up 9 views under the given root and returns them by index, which the
     * private constructor then casts.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null)
    )

    /**
     * Each mapped view's tag is cleared once its reference is stored; setRootTag ties the root to
     * this binding, and invalidateAll schedules the first full pass.
     */
    init {
        this.messageText.tag = null
        this.submitButton.tag = null
        this.scaleNameLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.nameEdit = os[2] as TextInputEditText
        this.nameEdit.tag = null
        this.manufacturerEdit = os[4] as TextInputEditText
        this.manufacturerEdit.tag = null
        this.asyncCheckBox = os[5] as CheckBox
        this.asyncCheckBox.tag = null
        this.progressBar.tag = null
        this.scaleCodeLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Bit 512 is part of every view-writing mask in executeBindings, so the next pass rewrites
     * every view and reattaches the checkbox listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false to report it was not
     * consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            BR.viewModel -> {
                this.setViewModel(variable as ScalesViewModel?)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Bit 2 appears in every view mask except the 512-only checkbox-listener one, so a new model
     * refreshes all bound values and listener targets.
     */
    override fun setViewModel(viewModel: ScalesViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        this.notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local field 0 is the viewData registered in executeBindings through updateRegistration(0,
     * ...).
     */
    override fun onFieldChange(localFieldId: Int, viewData: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewData(viewData as ScalesViewData?, fieldId)
            else -> return false
        }
    }

    /**
     * Maps each changed property id to its dirty bit, and true asks for a rebind. Example: a
     * driverName change sets 8; on the next pass only the 523 mask contains 8, so only nameEdit's
     * text is rewritten.
     */
    private fun onChangeViewData(viewData: ScalesViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            // whole object
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            // driverNames
            53 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                return true
            }
            // driverName
            461 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                return true
            }
            // deviceNames
            258 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16L
                }
                return true
            }
            // usbDevice
            454 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32L
                }
                return true
            }
            // autoDetect
            52 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64L
                }
                return true
            }
            // isSaving
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128L
                }
                return true
            }
            // hasDevice
            117 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Works in two phases: it first gathers values and listeners for the matching masks, then
     * writes them to the views.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshotting and clearing under the lock means changes arriving mid-pass set fresh bits
        // for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var driverName: String? = null
        var manufacterName: String? = null
        var scaleNameListener: OnItemSelectListenerImpl? = null
        var deviceNameList: List<String>? = null
        var progressBarVisibility = 0
        var saveClickListener: OnClickListenerImpl? = null
        var messageTextVisibility = 0
        var deviceClickListener: OnClickListenerImpl1? = null
        var driverNameList: List<String>? = null
        var autoDetect = false
        var managerSelectListener: OnItemSelectListenerImpl1? = null
        var saving = false
        val viewModel = this.mViewModel
        var viewData: ScalesViewData? = null
        var hasDevice = false
        // All reads are skipped when no change bit is set; the bits above 512 are only added later
        // in this method.
        if ((dirtyFlags and 0x3FFL) != 0L) {
            // The driver listener refreshes with the model or driverNames, matching the
            // scaleCodeLayout write at the end.
            if ((dirtyFlags and 519L) != 0L && viewModel != null) {
                if (this.scaleNameListener == null) {
                    this.scaleNameListener = OnItemSelectListenerImpl()
                }
                this.scaleNameListener!!.value = viewModel
                scaleNameListener = this.scaleNameListener
            }
            // The two click listeners depend only on the model, so only bits 2 and 512 refresh
            // them.
            if ((dirtyFlags and 514L) != 0L && viewModel != null) {
                if (this.saveClickListener == null) {
                    this.saveClickListener = OnClickListenerImpl()
                }
                this.saveClickListener!!.value = viewModel
                saveClickListener = this.saveClickListener
                if (this.deviceClickListener == null) {
                    this.deviceClickListener = OnClickListenerImpl1()
                }
                this.deviceClickListener!!.value = viewModel
                deviceClickListener = this.deviceClickListener
            }
            // Re-registering index 0 keeps this binding observing whichever viewData the current
            // model holds.
            viewData = viewModel?.viewData
            updateRegistration(0, viewData)
            if ((dirtyFlags and 519L) != 0L && viewData != null) {
                driverNameList = viewData.driverNames
            }
            if ((dirtyFlags and 771L) != 0L && viewData != null) {
                hasDevice = viewData.hasDevice
            }
            if ((dirtyFlags and 523L) != 0L && viewData != null) {
                driverName = viewData.driverName
            }
            // manufacterName stays null when there is no viewData or no usbDevice, so
            // manufacturerEdit gets null text.
            if ((dirtyFlags and 547L) != 0L) {
                val usbDevice = (if (viewData != null) viewData.usbDevice else null)
                if (usbDevice != null) {
                    manufacterName = usbDevice.manufacturerName
                }
            }
            // With no viewData, isSaving counts as false. Bits 2048/1024 and 8192/4096 record
            // which branch was taken; 4096 (not saving) later gates a re-read of hasDevice.
            if ((dirtyFlags and 899L) != 0L) {
                val isSaving = if (viewData != null) viewData.isSaving else false
                if ((dirtyFlags and 643L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isSaving) 2048L else 1024L
                }
                if ((dirtyFlags and 899L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isSaving) 8192L else 4096L
                }
                val savingVisibility = if (isSaving) View.VISIBLE else View.GONE
                val progressVisibility =
                    if ((dirtyFlags and 643L) != 0L) savingVisibility
                    else 0
                if ((dirtyFlags and 643L) != 0L) {
                    progressBarVisibility = progressVisibility
                }
                saving = isSaving
            }
            if ((dirtyFlags and 531L) != 0L && viewData != null) {
                deviceNameList = viewData.deviceNames
            }
            if ((dirtyFlags and 579L) != 0L && viewData != null) {
                autoDetect = viewData.autoDetect
            }
            // The manufacturer listener refreshes together with deviceNames, the list of the
            // spinner it serves.
            if ((dirtyFlags and 531L) != 0L && viewModel != null) {
                if (this.manufacturerSelectListener == null) {
                    this.manufacturerSelectListener = OnItemSelectListenerImpl1()
                }
                this.manufacturerSelectListener!!.value = viewModel
                managerSelectListener = this.manufacturerSelectListener
            }
        }
        // Set only when not saving, so hasDevice is read for the message decision below.
        if ((dirtyFlags and 4096L) != 0L && viewData != null) {
            hasDevice = viewData.hasDevice
        }
        // The message is hidden while saving or once a device is present. Example: isSaving false
        // and hasDevice false give hideMessage false, so messageText is VISIBLE. With isSaving
        // true it is GONE whatever hasDevice holds.
        if ((dirtyFlags and 899L) != 0L) {
            val hideMessage: Boolean = if (saving) {
                true
            } else {
                hasDevice
            }
            if ((dirtyFlags and 899L) != 0L) {
                dirtyFlags = if (hideMessage) {
                    dirtyFlags or 32768L
                } else {
                    dirtyFlags or 16384L
                }
            }
            messageTextVisibility = if (hideMessage) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 899L) != 0L) {
            messageText.visibility = messageTextVisibility
        }
        // messageText gets the listener that posts device settings, and submitButton the one that
        // calls save.
        if ((dirtyFlags and 514L) != 0L) {
            messageText.setOnClickListener(saveClickListener)
            submitButton.setOnClickListener(deviceClickListener)
        }
        // submitButton is enabled only while viewData reports a device; with no viewData,
        // hasDevice stays false.
        if ((dirtyFlags and 771L) != 0L) {
            submitButton.isEnabled = hasDevice
        }
        // deviceNames fill scaleNameLayout with the manufacturer listener; a null list is replaced
        // by an empty one.
        if ((dirtyFlags and 531L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, managerSelectListener, scaleNameLayout, deviceNameList ?: emptyList())
        }
        if ((dirtyFlags and 523L) != 0L) {
            TextViewBindingAdapter.setText(nameEdit, driverName)
        }
        if ((dirtyFlags and 547L) != 0L) {
            TextViewBindingAdapter.setText(manufacturerEdit, manufacterName)
        }
        if ((dirtyFlags and 579L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(asyncCheckBox, autoDetect)
        }
        // The inverse listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags and 512L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(asyncCheckBox, null, checkedChangeListener)
        }
        if ((dirtyFlags and 643L) != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
        // driverNames fill scaleCodeLayout, paired with the listener that selects a driver.
        if ((dirtyFlags and 519L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, scaleNameListener, scaleCodeLayout, driverNameList ?: emptyList())
        }
    }

    /**
     * Two-way path for the checkbox: copies its checked state into viewData.autoDetect and
     * notifies field 52, which sets bit 64. Nothing happens without a model or viewData.
     */
    val checkedChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = asyncCheckBox.isChecked
            val boundObject = mViewModel
            if (boundObject != null) {
                val viewDataObject = boundObject.viewData
                if (viewDataObject != null) {
                    viewDataObject.autoDetect = checked
                    viewDataObject.notifyPropertyChanged(52)
                }
            }
        }
    }

    /**
     * Marks viewData as saving first, so the next pass shows the progress bar and hides the
     * message. Then it posts a DeviceSetting built from the selected usbDevice, the driver's
     * artifactId and an async property taken from autoDetect. value and viewModel.driver must be
     * set, or the assertions throw.
     */
    class OnClickListenerImpl : android.view.View.OnClickListener {
        var value: ScalesViewModel? = null

        override fun onClick(view: View?) {
            val viewModel = this.value
            val viewData = viewModel!!.viewData
            viewData.isSaving = true
            viewData.notifyPropertyChanged(365)

            val event = viewModel.deviceSettingEvent
            val usbDevice = viewData.usbDevice
            // Missing usbDevice fields fall back to empty strings.
            val vendorInfo = DeviceVendorInfo(usbDevice?.manufacturerName ?: "", usbDevice?.deviceName ?: "", "")
            val driverInfo = viewModel.driver!!.driverInfo()
            val deviceProps = mapOf("async" to viewData.autoDetect.toString())
            val deviceSettings = DeviceSetting(null, vendorInfo, driverInfo.artifactId, deviceProps)
            event.postValue(Event(deviceSettings))
        }
    }

    /**
     * Forwards the clicked view to the model's save.
     */
    class OnClickListenerImpl1 : android.view.View.OnClickListener {
        var value: ScalesViewModel? = null

        override fun onClick(view: View) {
            this.value!!.save(view)
        }
    }

    /**
     * Stores the chosen driver name and notifies field 461 so nameEdit updates. It then sets the
     * model's driver to the scale driver whose driverInfo name matches. A null selection is
     * ignored, and a name that matches no driver makes the assertion throw.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        var value: ScalesViewModel? = null

        override fun onItemSelect(selection: Any?) {
            val viewModel = this.value
            val item = selection
            if (item != null) {
                val driverName = item as String
                val viewData = viewModel!!.viewData
                viewData.driverName = driverName
                viewData.notifyPropertyChanged(461)

                var driver = viewModel.scaleDrivers.firstOrNull { it.driverInfo().name == viewData.driverName }
                viewModel.driver = driver!!
            }
        }
    }

    /**
     * Selects the first USB device whose manufacturerName equals the chosen text, or null if none
     * matches. It resets hasDevice to false, which disables submitButton and shows the message
     * until hasDevice is set again, then asks the model for USB permission.
     */
    class OnItemSelectListenerImpl1 : OnItemSelectListener<Any> {
        var value: ScalesViewModel? = null

        override fun onItemSelect(selection: Any?) {
            val viewModel = this.value
            val item = selection
            if (item != null) {
                val manager = item as String
                val device = viewModel!!.usbDevices.values.firstOrNull { it.manufacturerName == manager }
                val viewData = viewModel.viewData
                viewData.usbDevice = device
                viewData.notifyPropertyChanged(454)

                viewData.hasDevice = false
                viewData.notifyPropertyChanged(117)

                viewModel.requestUsbPermission()
            }
        }
    }
}
