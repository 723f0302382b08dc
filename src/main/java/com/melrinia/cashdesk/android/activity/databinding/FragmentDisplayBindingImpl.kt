/*
 * Binds one settings screen for a display driver to a DisplayViewModel and its observable
 * DisplaysViewData, using a bit mask of pending changes to decide which views to refresh.
 * setViewModel, invalidateAll and field-change callbacks from the view data OR bits into
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits, reads only
 * the values the set bits need, and writes only the affected views. The nested listener classes
 * are created lazily, cached in fields, re-pointed at the current view model on each bind, and
 * write user choices back into the view data and view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.hardware.usb.UsbDevice
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplaysViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The eight mapped views are fixed by index: 0 is the root layout, 2 and 4 are the two edit fields
 * kept here, and the other five go to the superclass in the order it takes them.
 */
class FragmentDisplayBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentDisplayBinding(
    component,
    root,
    bindings[5] as TextView,
    bindings[6] as Button,
    bindings[3] as TextInputLayout,
    bindings[7] as ProgressBar,
    bindings[1] as TextInputLayout
) {
    /**
     * Each cached listener is reused across binds; only its viewModel field is overwritten, so
     * views keep the same listener instance while the view model changes.
     */
    @JvmField
    var mDriverSelectListener: OnItemSelectListenerImpl? = null
    @JvmField
    var mSetupClickListener: OnClickListenerImpl? = null
    @JvmField
    var mManufacturerSelectListener: OnItemSelectListenerImpl1? = null
    @JvmField
    var mSaveClickListener: OnClickListenerImpl1? = null
    /**
     * Bits: 0x1 whole view data, 0x2 view model, 0x4 driverNames, 0x8 driverName, 0x10
     * manufacturerNames, 0x20 selectedDevice, 0x40 saving, 0x80 configured, 0x100 full
     * invalidation; the bits from 0x200 up only exist inside executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val driverEdit: TextInputEditText
    @JvmField
    val manufacturerEdit: TextInputEditText

    /**
     * mapBindings walks the view tree once and fills an eight-slot array that the primary
     * constructor casts by index.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, null))

    init {
        titleText.tag = null
        saveButton.tag = null
        codeLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        driverEdit = bindings[2] as TextInputEditText
        driverEdit.tag = null
        manufacturerEdit = bindings[4] as TextInputEditText
        manufacturerEdit.tag = null
        progressBar.tag = null
        nameLayout.tag = null
        setRootTag(root)
        // Setting the invalidation bit here makes the first executeBindings fill every view.
        invalidateAll()
    }

    public override fun executeBindings() {
        // Copying and clearing the flags under the lock means any change reported while binding
        // sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var driverSelectListener: OnItemSelectListenerImpl?
        var setupClickListener: OnClickListenerImpl?
        var saveClickListener: OnClickListenerImpl1?
        val viewData: DisplaysViewData?
        val driverNames: List<String>?
        var configured: Boolean
        val driverName: String?
        val manufacturerName: String?
        val saving: Boolean
        val manufacturerNames: List<String>?
        var manufacturerSelectListener: OnItemSelectListenerImpl1?
        val progressVisibility: Int
        // Every view mask below contains 0x1, 0x2 and 0x100, so a new view model, a whole-object
        // change or invalidateAll refreshes everything; e.g. 0x107 is 0x100|0x4|0x2|0x1 for the
        // driver list.
        if (dirtyFlags and 0x1ffL != 0L) {
            val driverFlags = dirtyFlags and 0x107L
            if (driverFlags != 0L && viewModel != null) {
                driverSelectListener = mDriverSelectListener
                // The listener is only handed out when a view model exists; otherwise null is
                // bound, which removes the click or select handler.
                if (driverSelectListener == null) {
                    driverSelectListener = OnItemSelectListenerImpl()
                    mDriverSelectListener = driverSelectListener
                }
                driverSelectListener.viewModel = viewModel
            } else {
                driverSelectListener = null
            }
            if (dirtyFlags and 0x102L != 0L && viewModel != null) {
                setupClickListener = mSetupClickListener
                if (setupClickListener == null) {
                    setupClickListener = OnClickListenerImpl()
                    mSetupClickListener = setupClickListener
                }
                setupClickListener.viewModel = viewModel
                saveClickListener = mSaveClickListener
                if (saveClickListener == null) {
                    saveClickListener = OnClickListenerImpl1()
                    mSaveClickListener = saveClickListener
                }
                saveClickListener.viewModel = viewModel
            } else {
                setupClickListener = null
                saveClickListener = null
            }
            viewData = viewModel?.viewData
            // Registers the current view data as observed field 0, so its property changes reach
            // onFieldChange and set the bits below.
            updateRegistration(0, viewData)
            driverNames = if (driverFlags != 0L && viewData != null) viewData.driverNames else null
            configured = if (dirtyFlags and 0x183L != 0L && viewData != null) viewData.configured else false
            driverName = if (dirtyFlags and 0x10bL != 0L && viewData != null) viewData.driverName else null
            if (dirtyFlags and 0x123L != 0L) {
                val selectedDevice: UsbDevice? = viewData?.selectedDevice
                manufacturerName = selectedDevice?.manufacturerName
            } else {
                manufacturerName = null
            }
            // 0x1c3 adds saving (0x40) and configured (0x80) to the common bits, because both
            // decide the title visibility.
            if (dirtyFlags and 0x1c3L != 0L) {
                saving = viewData?.saving ?: false
                if (dirtyFlags and 0x143L != 0L) {
                    // The extra bits record which branch saving took; 0x800 (not saving) is what
                    // later makes configured be read even when only saving changed.
                    dirtyFlags = dirtyFlags or (if (saving) 0x400L else 0x200L)
                }
                if (dirtyFlags and 0x1c3L != 0L) {
                    dirtyFlags = dirtyFlags or (if (saving) 0x1000L else 0x800L)
                }
                // VISIBLE and 0 are the same value, so the fallback changes nothing;
                // progressVisibility is only applied when 0x143 is set.
                progressVisibility = if (dirtyFlags and 0x143L != 0L) {
                    if (saving) View.VISIBLE else View.GONE
                } else {
                    0
                }
            } else {
                saving = false
                progressVisibility = View.VISIBLE
            }
            val manufacturerFlags = dirtyFlags and 0x113L
            manufacturerNames = if (manufacturerFlags != 0L && viewData != null) viewData.manufacturerNames else null
            if (manufacturerFlags != 0L && viewModel != null) {
                manufacturerSelectListener = mManufacturerSelectListener
                if (manufacturerSelectListener == null) {
                    manufacturerSelectListener = OnItemSelectListenerImpl1()
                    mManufacturerSelectListener = manufacturerSelectListener
                }
                manufacturerSelectListener.viewModel = viewModel
            } else {
                manufacturerSelectListener = null
            }
        } else {
            // With no dirty bits in range every view is skipped below, so these defaults are never
            // written to a view.
            progressVisibility = View.VISIBLE
            manufacturerSelectListener = null
            driverSelectListener = null
            setupClickListener = null
            viewData = null
            driverNames = null
            driverName = null
            manufacturerName = null
            saving = false
            saveClickListener = null
            configured = false
            manufacturerNames = null
        }
        // Example: only saving changed (0x40) and it became false; 0x183 was not set so configured
        // is still false, but 0x800 is now set, so the real configured value is fetched before
        // computing the title visibility.
        if (dirtyFlags and 0x800L != 0L && viewData != null) {
            configured = viewData.configured
        }
        val visibilityFlags = dirtyFlags and 0x1c3L
        val titleVisibility: Int
        if (visibilityFlags != 0L) {
            // The setup text is hidden while saving or once the driver is configured
            val hidden = saving || configured
            // The 0x2000/0x4000 bits only record the hidden branch; nothing below tests them.
            if (visibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hidden) 0x4000L else 0x2000L)
            }
            titleVisibility = if (hidden) View.GONE else View.VISIBLE
        } else {
            titleVisibility = View.VISIBLE
        }
        if (dirtyFlags and 0x1c3L != 0L) {
            titleText.visibility = titleVisibility
        }
        // Both click listeners depend only on the view model, so they are rebound only when it
        // changes or on full invalidation.
        if (dirtyFlags and 0x102L != 0L) {
            titleText.setOnClickListener(setupClickListener)
            saveButton.setOnClickListener(saveClickListener)
        }
        if (dirtyFlags and 0x183L != 0L) {
            saveButton.isEnabled = configured
        }
        // The manufacturer names feed codeLayout; a null list is passed as empty so the spinner is
        // cleared rather than skipped.
        if (dirtyFlags and 0x113L != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, manufacturerSelectListener, codeLayout, manufacturerNames ?: emptyList())
        }
        if (dirtyFlags and 0x10bL != 0L) {
            TextViewBindingAdapter.setText(driverEdit, driverName)
        }
        if (dirtyFlags and 0x123L != 0L) {
            TextViewBindingAdapter.setText(manufacturerEdit, manufacturerName)
        }
        if (dirtyFlags and 0x143L != 0L) {
            progressBar.visibility = progressVisibility
        }
        // The driver names feed nameLayout, again with null turned into an empty list.
        if (dirtyFlags and 0x107L != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, driverSelectListener, nameLayout, driverNames ?: emptyList())
        }
    }

    /**
     * Only sets the view-model bit; requestRebind schedules executeBindings rather than running it
     * here.
     */
    override fun setViewModel(viewModel: DisplayViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * True while any bit, including only 0x100 from invalidateAll, is still waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Replaces rather than ORs the flags, since 0x100 alone already selects every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * Local field 0 is the only observed object, registered by updateRegistration in
     * executeBindings; any other id is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewData(`object` as DisplaysViewData?, fieldId)
        }
        return false
    }

    /**
     * Each known property id sets the one bit whose masks cover the views showing that property;
     * an unknown id returns false and schedules nothing.
     */
    private fun onChangeViewData(viewData: DisplaysViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        } else if (fieldId == 53) {
            // driverNames
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        } else if (fieldId == 461) {
            // driverName
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        } else if (fieldId == 258) {
            // manufacturerNames
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        } else if (fieldId == 454) {
            // selectedDevice
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        } else if (fieldId == 365) {
            // saving
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }
            return true
        } else if (fieldId == 117) {
            // configured
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }
            return true
        }
        return false
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false without changing state.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(`object` as DisplayViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Listener Stub Implementations
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: DisplayViewModel? = null

        /**
         * Writes the chosen name into the view data and notifies id 461, which onChangeViewData
         * turns into bit 0x8 so driverEdit is refreshed.
         */
        override fun onItemSelect(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val driverName = item as String
                val viewData = viewModel.viewData
                viewData.driverName = driverName
                viewData.notifyPropertyChanged(461)
                // Expects a loader entry whose driverInfo name equals the chosen item; the !! on
                // the next line turns no match into an exception.
                val selected: DisplayInterface? =
                    viewModel.displayLoader.firstOrNull { it.driverInfo().name == viewData.driverName }
                viewModel.driver = selected!!
            }
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: DisplayViewModel? = null

        /**
         * Does nothing until a driver has been picked; with no selected device the vendor info is
         * built from empty strings.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            if (viewModel.driver != null) {
                val viewData = viewModel.viewData
                val manufacturerName = viewData.selectedDevice?.manufacturerName ?: ""
                val deviceName = viewData.selectedDevice?.deviceName ?: ""
                val info = DeviceVendorInfo(manufacturerName, deviceName, "")
                val driver: DeviceDriver = viewModel.driver!!
                val artifactId = driver.driverInfo().artifactId
                // Each tap posts a new Event wrapping a setting with no options, carrying the
                // selected device's vendor info and the driver's artifactId.
                val setting = DeviceSetting(info = info, artifactId = artifactId, settings = emptyMap())
                viewModel.settingEvents.postValue(Event(setting))
            }
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var viewModel: DisplayViewModel? = null

        /**
         * Saving is handed entirely to the view model, which receives the tapped view.
         */
        override fun onClick(view: View) {
            viewModel!!.save(view)
        }
    }

    class OnItemSelectListenerImpl1 : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: DisplayViewModel? = null

        override fun onItemSelect(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                // Picks the first USB device whose manufacturerName equals the chosen text; if
                // none matches, selectedDevice becomes null and manufacturerEdit is cleared.
                val device: UsbDevice? =
                    viewModel.usbDevices.values.firstOrNull { it.manufacturerName == item as String }
                val viewData = viewModel.viewData
                viewData.selectedDevice = device
                viewData.notifyPropertyChanged(454)
                // Resetting configured and notifying 117 sets bit 0x80, which disables the save
                // button and, unless saving, shows the title text until the new device is set up
                // again.
                viewData.configured = false
                viewData.notifyPropertyChanged(117)
                viewModel.requestUsbPermission()
            }
        }
    }
}
