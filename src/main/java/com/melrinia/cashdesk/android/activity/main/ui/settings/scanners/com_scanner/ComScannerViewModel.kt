/*
 * Drives the COM scanner settings screen by listing attached USB devices and the scanner drivers
 * that report they can connect. It then restores the driver and device saved for the current
 * organization and can save a new choice. Drivers come from a ServiceLoader over ScannerInterface
 * and devices from UsbManager. Both feed ComScannerViewData, and each change is signalled with
 * notifyPropertyChanged. save relies on scanner and viewData.device being set beforehand.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.DevicesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import android.util.Log
import java.util.Locale
import java.util.ServiceLoader
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ComScannerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userContext: UserContext,
    private val devicesRepository: DevicesRepository,
    val logger: Logger,
) : BaseViewModel() {

    /**
     * Each iteration of this loader walks the providers registered for ScannerInterface; it is
     * iterated both in init and in loadDevices.
     */
    val scannerLoader = ServiceLoader.load(ScannerInterface::class.java)
    var scanner: ScannerInterface? = null

    val saveResult = MutableLiveData<Event<Boolean>>()

    val viewData = ComScannerViewData()
    /**
     * Keyed by the names from UsbManager.deviceList; putAll adds or replaces entries, so a device
     * seen earlier stays listed after later calls.
     */
    val usbDevices = mutableMapOf<String, UsbDevice>()

    val settingEvent = MutableLiveData<Event<DeviceSetting>>()

    init {
        try {
            loadDevices()

            // Drivers whose canConnect() returns false or whose driver name is null are left out;
            // if none remain, driverNames keeps its empty default.
            val driverNames = scannerLoader.filterNotNull()
                .filter { it.canConnect() }
                .map { it.driverInfo() }
                .mapNotNull { it.name }
                .toList()

            if (driverNames.isNotEmpty())
                viewData.driverNames = driverNames
        } catch (ex: Exception) {
            Log.e("ComScannerViewModel", "Failed to load scanner devices or drivers", ex)
        }
    }

    fun requestUsbPermission() {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        manager.requestPermission(viewData.device, UsbUtils.createPendingIntent(context))
    }

    fun loadDevices() {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = manager.deviceList

        usbDevices.putAll(deviceList)
        // A device without a manufacturer name shows as an empty string, and the names follow the
        // map's value order.
        viewData.deviceNames = usbDevices.values.map { it.manufacturerName ?: "" }
        viewData.notifyPropertyChanged(BR.deviceNames)

        // Restore the previously saved scanner driver and device, if any
        viewModelScope.launch {
            val orgId = userContext.requiredOrgId()
            val savedSettings = devicesRepository.scannerSettingsDao.getByOrganization(orgId)
            // Only the first saved setting is used for the restore.
            if (savedSettings.isNotEmpty()) {
                val savedDriver = scannerLoader.firstOrNull {
                    savedSettings[0].artifactId == it.driverInfo().artifactId
                }

                // The scanner stays null when the saved artifactId matches no loaded driver.
                scanner = scannerLoader.firstOrNull { savedDriver?.driverInfo()?.name == it.driverInfo().name }
                // A device matches when the saved vendor equals its manufacturerName and the saved
                // model equals its deviceName, which are the same fields save writes into
                // DeviceVendorInfo.
                val device = usbDevices.values.firstOrNull {
                    savedSettings[0].info?.vendor == it.manufacturerName &&
                        savedSettings[0].info?.model == it.deviceName
                }

                viewData.device = device
                viewData.notifyPropertyChanged(BR.device)

                // USB permission is requested only for a restored device.
                if (viewData.device != null)
                    requestUsbPermission()
            }
        }
    }

    fun save(view: View?) {
        viewData.saving = true
        viewData.notifyPropertyChanged(BR.saving)
        viewModelScope.launch {
            val orgId = userContext.requiredOrgId()
            // Both device and scanner must be set before save runs, otherwise !! throws inside the
            // coroutine. The key joins vendor and product id, so vendorId 1155 and productId 22336
            // give "1155:22336"; Locale.ROOT keeps the digits ASCII.
            val deviceKey = viewData.device!!.run {
                String.format(Locale.ROOT, "%d:%d", vendorId, productId)
            }
            val artifactId = scanner!!.driverInfo().artifactId
            val info = DeviceVendorInfo(
                vendor = viewData.device?.manufacturerName ?: "",
                model = viewData.device?.deviceName ?: "",
                sn = ""
            )

            val result = devicesRepository.saveScannerSettings(
                organizationId = orgId,
                settingName = deviceKey,
                artifactId = artifactId,
                vendorInfo = info,
                onError = { errorMessage.postValue(Event(it)) }
            )

            if (result) {
                saveResult.postValue(Event(true))
            }

            // The saving flag is cleared whether or not the save succeeded.
            viewData.saving = false
            viewData.notifyPropertyChanged(BR.saving)
        }
    }
}
