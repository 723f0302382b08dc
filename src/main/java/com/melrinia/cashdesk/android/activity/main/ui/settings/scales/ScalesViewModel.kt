/*
 * Backs the scales settings screen: it lists attached USB devices and the scale drivers found
 * through ServiceLoader, restores the organisation's saved scale choice, and saves a new one. On
 * creation it copies UsbManager's current device list. A coroutine then reads the stored scale
 * settings, picks the matching driver and device, and requests USB permission for that device.
 * save() writes the chosen driver's artifactId and the device's ids and names through
 * DevicesRepository, posting failures to errorMessage and success to saveResult. State shared with
 * the view lives in viewData, whose changes reach bindings only through explicit
 * notifyPropertyChanged calls.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.DevicesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.ServiceLoader
import javax.inject.Inject

@HiltViewModel
class ScalesViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        val userContext: UserContext,
        val devicesRepository: DevicesRepository
) : ViewModel() {

    /**
     * Each firstOrNull or filter call below iterates this loader's providers again.
     */
    val scaleDrivers: ServiceLoader<ScaleInterface> = ServiceLoader.load(ScaleInterface::class.java)
    val errorMessage = MutableLiveData<Event<String>>()
    val saveResult = MutableLiveData<Event<Boolean>>()

    val viewData = ScalesViewData()

    var driver: ScaleInterface? = null
    /**
     * Keyed by UsbManager's device-name keys; filled once at construction, so devices attached
     * later are not listed.
     */
    val usbDevices = mutableMapOf<String, UsbDevice>()
    val deviceSettingEvent = MutableLiveData<Event<DeviceSetting>>()

    val closeEvent = MutableLiveData<Event<Any>>()

    init {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        usbDevices.putAll(usbManager.deviceList)
        // A device without a manufacturer name shows as an empty string.
        viewData.deviceNames = this.usbDevices.values.map { it.manufacturerName ?: "" }
        viewData.notifyPropertyChanged(BR.deviceNames)

        viewModelScope.launch {
            val organisationId = userContext.requiredOrgId()
            val scaleSettings = devicesRepository.scaleSettingsDao.getByOrganization(organisationId)
            // Only the first stored setting is used; with none saved, driver and usbDevice stay
            // null.
            if (scaleSettings.isNotEmpty()) {
                // Null when no discovered driver has the stored artifactId.
                viewData.driverName = scaleDrivers.firstOrNull {
                    it.driverInfo().artifactId == scaleSettings[0].artifactId
                }?.driverInfo()?.name
                viewData.notifyPropertyChanged(461)
                // Stays null when no driver with that name exists.
                driver = scaleDrivers.firstOrNull {
                    it.driverInfo().name == viewData.driverName
                }
                // Matches on the same manufacturerName and deviceName that save() stores as vendor
                // and model in DeviceVendorInfo.
                viewData.usbDevice = usbDevices.values.firstOrNull {
                    it.manufacturerName == scaleSettings[0].info?.vendor && it.deviceName == scaleSettings[0].info?.model
                }
                viewData.notifyPropertyChanged(454)
                // Permission is requested only when the saved device is currently attached.
                if (viewData.usbDevice != null) {
                    requestUsbPermission()
                }
            }
        }
        // Drivers whose canConnect() returns false are left out of the selectable names.
        viewData.driverNames = scaleDrivers.filter { it.canConnect() }.map { it.driverInfo().name }
    }

    fun requestUsbPermission() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        // The permission result is delivered through the pending intent built by UsbUtils, not
        // returned here.
        usbManager.requestPermission(
                this.viewData.usbDevice,
                UsbUtils.createPendingIntent(context)
        )
    }

    fun save(view: View?) {
        // The saving flag is set before the coroutine starts and cleared at its end.
        viewData.isSaving = true
        viewData.notifyPropertyChanged(365)

        viewModelScope.launch {
            val organisationId = userContext.requiredOrgId()

            // Requires driver and viewData.usbDevice to be set; the setting name joins the USB
            // ids, so vendorId 1234 and productId 5 give "1234:5".
            val success = devicesRepository.saveScaleSettings(
                    organizationId = organisationId,
                    isAsync = viewData.autoDetect,
                    artifactId = this@ScalesViewModel.driver!!.driverInfo().artifactId,
                    settingName = String.format(
                            Locale.getDefault(),
                            "%d:%d",
                            this@ScalesViewModel.viewData.usbDevice!!.vendorId,
                            this@ScalesViewModel.viewData.usbDevice!!.productId
                    ),
                    vendorInfo = DeviceVendorInfo(
                            vendor = this@ScalesViewModel.viewData.usbDevice?.manufacturerName ?: "",
                            model = this@ScalesViewModel.viewData.usbDevice?.deviceName ?: "",
                            sn = ""
                    ),
                    onError = { errorMessage.postValue(Event(it)) }
            )
            // Failures reach errorMessage through onError, so only success is posted here.
            if (success) {
                saveResult.postValue(Event(true))
            }
            viewData.isSaving = false
            viewData.notifyPropertyChanged(365)
        }
    }
}
