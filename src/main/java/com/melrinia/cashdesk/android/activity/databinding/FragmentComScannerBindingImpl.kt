/*
 * Keeps the COM scanner settings screen in step with ComScannerViewModel and its observable
 * viewData. When the view model or a viewData field changes, a bit is set in mDirtyFlags.
 * executeBindings then takes and clears those bits and rewrites only the views whose mask contains
 * one of them. Three listener classes hold the current view model and forward view events into it;
 * they change viewData and notify the matching field ids, so the next pass refreshes the status
 * text, connect button, port spinner, manufacturer field and progress bar. The invalidateAll call
 * in init forces the first full pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.hardware.usb.UsbDevice
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * bindings is the view array built by mapBindings in the secondary constructor. Slot 0 is the root
 * layout, slot 2 is the manufacturer field kept in this class, and the remaining slots are passed
 * to the superclass.
 */
class FragmentComScannerBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentComScannerBinding(
    view,
    bindings[4] as Button,
    bindings[5] as ProgressBar,
    bindings[3] as TextView,
    bindings[1] as TextInputLayout,
    component
) {

    /**
     * Asks mapBindings for six view slots, numbered 0 to 5, with no extra id-only views.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 6, null, null)
    )

    /**
     * The three listener fields are created on first use in executeBindings and then reused; each
     * pass only replaces the viewModel they forward to.
     */
    @JvmField
    var connectClickListener: OnClickListenerImpl? = null

    @JvmField
    var deviceSelectListener: OnItemSelectListenerImpl? = null

    @JvmField
    var selectDeviceClickListener: OnClickListenerImpl1? = null

    // Each bit marks a property whose bindings have to be re-run.
    @JvmField
    var mDirtyFlags = -1L

    /**
     * This field is not passed to the superclass, so init assigns it from slot 2.
     */
    @JvmField
    val manufacturerText: TextInputEditText

    /**
     * Clears the layout tags that mapBindings used to find each view and tags the root with this
     * binding. It then marks everything dirty so the first pass writes every view.
     */
    init {
        statusText.setTag(null)
        connectButton.setTag(null)
        portLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        manufacturerText = bindings[2] as TextInputEditText
        manufacturerText.setTag(null)
        progressBar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Dirty bits are read and zeroed under the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var connectListener: OnClickListenerImpl?
        var saveListener: OnClickListenerImpl1?
        var viewData: ComScannerViewData?
        var connected: Boolean
        var manufacturerName: String?
        var saving: Boolean
        var deviceNames: List<String>?
        var selectListener: OnItemSelectListenerImpl?
        var progressBarVisibility: Int
        // Bits 1 (all of viewData), 2 (view model), 4, 8, 0x10 and 0x20 (single viewData fields)
        // and 0x40 (invalidateAll) make up every mask below. For example, 0x4b = 0x40|8|2|1 drives
        // the manufacturer text.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Listeners are rebuilt only when the view model changed or everything was
            // invalidated. Single-field changes keep the ones already attached.
            if ((dirtyFlags and 0x42L) != 0L && viewModel != null) {
                connectListener = this.connectClickListener
                if (connectListener == null) {
                    connectListener = OnClickListenerImpl()
                    this.connectClickListener = connectListener
                }
                connectListener.viewModel = viewModel
                saveListener = this.selectDeviceClickListener
                if (saveListener == null) {
                    saveListener = OnClickListenerImpl1()
                    this.selectDeviceClickListener = saveListener
                }
                saveListener.viewModel = viewModel
            } else {
                connectListener = null
                saveListener = null
            }
            viewData = if (viewModel != null) viewModel.viewData else null
            // Registers viewData as observed slot 0, so its notifyPropertyChanged calls arrive in
            // onFieldChange with localFieldId 0.
            updateRegistration(0, viewData)
            // Read here only under 0x63. If only saving changed, connected may instead be fetched
            // further down.
            connected = if ((dirtyFlags and 0x63L) != 0L && viewData != null) viewData.connected else false
            if ((dirtyFlags and 0x4bL) != 0L) {
                val device: UsbDevice? = if (viewData != null) viewData.device else null
                manufacturerName = if (device != null) device.manufacturerName else null
            } else {
                manufacturerName = null
            }
            // saving feeds two views, the status text (0x73) and the progress bar (0x53).
            if ((dirtyFlags and 0x73L) != 0L) {
                saving = if (viewData != null) viewData.saving else false
                if ((dirtyFlags and 0x53L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (saving) 0x100L else 0x80L)
                }
                // Bit 0x200 (not saving) tells the step after this block that connected must be
                // read to decide the status text.
                if ((dirtyFlags and 0x73L) != 0L) {
                    if (saving) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                // If only connected (0x20) changed, 0x53 misses, so the VISIBLE placeholder is
                // kept. It is never applied, because the progress bar setter checks the same mask.
                if ((dirtyFlags and 0x53L) != 0L) {
                    if (saving) {
                        progressBarVisibility = View.VISIBLE
                    } else {
                        progressBarVisibility = View.GONE
                    }
                } else {
                    progressBarVisibility = View.VISIBLE
                }
            } else {
                saving = false
                progressBarVisibility = View.VISIBLE
            }
            // Bit 4 (field 258) appears only in this mask, so that field's changes refresh just
            // the port spinner.
            val deviceNamesFlags = dirtyFlags and 0x47L
            deviceNames = if (deviceNamesFlags != 0L && viewData != null) viewData.deviceNames else null
            if (deviceNamesFlags != 0L && viewModel != null) {
                selectListener = this.deviceSelectListener
                if (selectListener == null) {
                    selectListener = OnItemSelectListenerImpl()
                    this.deviceSelectListener = selectListener
                }
                selectListener.viewModel = viewModel
            } else {
                selectListener = null
            }
        } else {
            progressBarVisibility = View.VISIBLE
            connectListener = null
            saveListener = null
            connected = false
            deviceNames = null
            viewData = null
            manufacturerName = null
            saving = false
            selectListener = null
        }
        // If only saving (0x10) flipped to false, connected was not read above, so it is fetched
        // here. Example: after a failed connect, saving becomes false and connected is read; the
        // status text shows again unless connected is true.
        if ((dirtyFlags and 0x200L) != 0L && viewData != null) {
            connected = viewData.connected
        }
        val statusFlags = dirtyFlags and 0x73L
        val statusVisibility: Int
        // The status text is hidden while saving or while connected, and shown otherwise.
        if (statusFlags != 0L) {
            val hidden: Boolean
            if (saving) {
                hidden = true
            } else {
                hidden = connected
            }
            if (statusFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hidden) 0x1000L else 0x800L)
            }
            statusVisibility = if (hidden) View.GONE else View.VISIBLE
        } else {
            statusVisibility = View.VISIBLE
        }
        if ((dirtyFlags and 0x73L) != 0L) {
            statusText.setVisibility(statusVisibility)
        }
        // statusText gets the listener that builds and posts a DeviceSetting, and connectButton
        // gets the one that calls save.
        if ((dirtyFlags and 0x42L) != 0L) {
            statusText.setOnClickListener(connectListener)
            connectButton.setOnClickListener(saveListener)
        }
        if ((dirtyFlags and 0x63L) != 0L) {
            // connectButton is clickable only while viewData reports a connection.
            connectButton.setEnabled(connected)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            // A null list is replaced with an empty one, so the spinner is cleared rather than
            // left with stale items.
            DataBindingAdapters.bindSpinnerItems(null, selectListener, portLayout, deviceNames ?: emptyList())
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            TextViewBindingAdapter.setText(manufacturerText, manufacturerName)
        }
        if ((dirtyFlags and 0x53L) != 0L) {
            progressBar.setVisibility(progressBarVisibility)
        }
    }

    /**
     * Sets bit 2, which refreshes every view whose mask includes the view model, then schedules a
     * rebind.
     */
    override fun setViewModel(viewModel: ComScannerViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces any pending bits with 0x40 alone, which is enough because every mask includes 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Only slot 0 (viewData) is observed. Ids 0, 258, 454, 365 and 117 map to bits 1, 4, 8, 0x10
     * and 0x20; other ids return false and schedule nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            258 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            454 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            365 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            117 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            else -> return false
        }
        return true
    }

    /**
     * Only the viewModel variable is accepted; false tells the caller that any other id is unknown
     * to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> setViewModel(value as ComScannerViewModel?)
            else -> return false
        }
        return true
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {

        @JvmField
        var viewModel: ComScannerViewModel? = null

        /**
         * Requires viewModel to be set; executeBindings sets it before attaching this listener.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val viewData = viewModel.viewData
            try {
                // With no scanner chosen, only the error message is posted and saving stays
                // unchanged.
                if (viewModel.scanner == null) {
                    viewModel.errorMessage.postValue(Event("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e"))
                } else {
                    // Field 365 sets dirty bit 0x10, so the next pass shows the progress bar and
                    // hides the status text.
                    viewData.saving = true
                    viewData.notifyPropertyChanged(365)
                    val settingData = viewModel.settingEvent
                    // A missing device yields empty strings rather than nulls in DeviceVendorInfo.
                    val manufacturerName = viewData.device?.manufacturerName ?: ""
                    val deviceName = viewData.device?.deviceName ?: ""
                    val info = DeviceVendorInfo(manufacturerName, deviceName, "")
                    val driver: DeviceDriver? = viewModel.scanner
                    val artifactId = driver!!.driverInfo().artifactId
                    val setting = DeviceSetting(info = info, artifactId = artifactId, settings = emptyMap())
                    // Observers of settingEvent receive the setting wrapped in an Event.
                    settingData.postValue(Event(setting))
                }
            } catch (e: Exception) {
                // Any exception clears saving and notifies 365 again, so the progress bar hides
                // and the status text can return. It then posts the exception message, or a fixed
                // fallback text when the message is null.
                viewData.saving = false
                viewData.notifyPropertyChanged(365)
                viewModel.errorMessage.postValue(
                    Event(e.message ?: "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f")
                )
                Log.e("CASHDESK", e.stackTraceToString())
                e.printStackTrace()
                viewModel.logger.log(e.stackTraceToString(), true)
            }
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {

        @JvmField
        var viewModel: ComScannerViewModel? = null

        /**
         * Forwards the tap on connectButton to save, passing the tapped view along.
         */
        override fun onClick(view: View) {
            viewModel!!.save(view)
        }
    }

    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {

        @JvmField
        var viewModel: ComScannerViewModel? = null

        /**
         * A null item is ignored. A non-null item must be a String, or the cast in the search
         * throws.
         */
        override fun onItemSelect(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                // Picks the first USB device whose manufacturerName equals the selected text. If
                // none matches, device becomes null and the manufacturer field is cleared.
                val device = viewModel.usbDevices.values.firstOrNull { it.manufacturerName == item as String }
                val viewData = viewModel.viewData
                viewData.device = device
                viewData.notifyPropertyChanged(454)
                // Takes the first entry from scannerLoader, or null when it is empty, in which
                // case a tap on statusText only posts the error.
                viewModel.scanner = viewModel.scannerLoader.firstOrNull()
                // connected is reset, so connectButton stays disabled until connected is set
                // again, before USB permission is requested.
                viewData.connected = false
                viewData.notifyPropertyChanged(117)
                viewModel.requestUsbPermission()
                return
            }
        }
    }
}
