/*
 * Lets the user pair an attached USB device with a display driver found through ServiceLoader, and
 * stores that pairing for the current organization. On creation it snapshots the attached USB
 * devices, then publishes manufacturer names and the names of drivers that can connect into
 * viewData. A coroutine then restores the saved setting into driverName, driver and
 * selectedDevice, and asks for USB permission on that device. save reads selectedDevice and
 * driver, so both must be set first; it marks viewData as saving while the repository call runs
 * and posts to saveEvents only when the call reports success.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.DevicesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ServiceLoader
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DisplayViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val devicesRepository: DevicesRepository
) : BaseViewModel() {
    /**
     * Providers are found lazily as the loader is iterated, and it is iterated several times
     * below.
     */
    val displayLoader = ServiceLoader.load(DisplayInterface::class.java)

    /**
     * Set only by the restore in init; save dereferences it.
     */
    var driver: DisplayInterface? = null

    val saveEvents = MutableLiveData<Event<Boolean>>()
    val viewData = DisplaysViewData()

    /**
     * Keyed as UsbManager.deviceList keys them; filled once in init, so devices attached later are
     * not listed.
     */
    val usbDevices: MutableMap<String, UsbDevice> = mutableMapOf()

    val settingEvents = MutableLiveData<Event<DeviceSetting>>()
    val events = MutableLiveData<Event<Any>>()

    init {

        //Заполняем список USB-устройств

        val mManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList: HashMap<String, UsbDevice> = mManager.deviceList
        usbDevices.putAll(deviceList)

        // A null manufacturer name becomes an empty string, so the list keeps one entry per
        // device.
        viewData.manufacturerNames = usbDevices.values.map {
            it.manufacturerName ?: ""
        }

        // The restore runs in a coroutine, so it may finish after driverNames below is filled.
        viewModelScope.launch {
            //Загружаем установленный драйвер
            val devices = devicesRepository.displaySettingsDao.findByOrganizationId(userContext.requiredOrgId())
            devices.let {
                // Only the first saved setting is used; with none, nothing is restored.
                if (it.isNotEmpty()) {
                    // Matching uses artifactId, the value save stores, and the resulting name then
                    // picks the driver instance.
                    viewData.driverName =
                        displayLoader.firstOrNull { dri -> dri.driverInfo().artifactId == it[0].artifactId }?.driverInfo()?.name
                    // data binding property ids
                    viewData.notifyPropertyChanged(461)

                    driver = displayLoader.firstOrNull { driver ->
                        driver.driverInfo().name == viewData.driverName
                    }
                    //Загружаем USB устройство где установлен драйвер

                    viewData.selectedDevice = usbDevices.values.firstOrNull { usbDevice ->
                        usbDevice.manufacturerName == devices[0].info?.vendor &&
                                usbDevice.deviceName == devices[0].info?.model
                    }
                    viewData.notifyPropertyChanged(454)
                    val machine = viewData.selectedDevice
                    // Permission is requested only when the saved device is still attached.
                    if (machine != null) {
                        requestUsbPermission()
                    }
                }
            }
        }

        //Заполняем список имеющихся драйверов
        viewData.driverNames = displayLoader.filter { it.canConnect() }.map {
            it.driverInfo().name
        }
    }

    fun requestUsbPermission() {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        // The user's answer is delivered through the PendingIntent from UsbUtils, not returned
        // here.
        manager.requestPermission(
            viewData.selectedDevice,
            UsbUtils.createPendingIntent(this.context)
        )
    }

    fun save(view: View?) {
        viewData.saving = true
        // data binding property id of "saving"
        viewData.notifyPropertyChanged(365)
        viewModelScope.launch {
            // The key is vendorId and productId in decimal, e.g. 1155 and 22336 give "1155:22336";
            // the lambda forwards error messages, and the Boolean result decides whether
            // saveEvents fires.
            if (devicesRepository.saveDisplaySettings(
                    userContext.requiredOrgId(),
                    String.format(
                        Locale.ROOT,
                        "%d:%d",
                        viewData.selectedDevice!!.vendorId,
                        viewData.selectedDevice!!.productId
                    ),
                    driver!!.driverInfo().artifactId,
                    DeviceVendorInfo(
                        viewData.selectedDevice?.manufacturerName ?: "",
                        viewData.selectedDevice?.deviceName ?: "",
                        "",
                    )
                ) {
                    errorMessage.postValue(Event(it))
                }
            ) {
                saveEvents.postValue(
                    Event(true)
                )
            }
            // Reset after success and failure alike, so the saving state always ends.
            viewData.saving = false
            viewData.notifyPropertyChanged(365)
        }
    }

}
