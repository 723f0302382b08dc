/*
 * Backs a screen for adding or editing a printer: at construction it offers the names of
 * ServiceLoader-discovered drivers that report they can connect, and for a nonzero printerId it
 * loads the stored settings and reselects the stored driver. selectDriver resolves a driver by
 * name and turns its connection parameters into item models. Those models share the settings map,
 * so values they hold end up there. save persists that map with the driver's artifactId and the
 * current vendorInfo content, and reports the outcome through LiveData events. A driver must be
 * selected before save or an unnamed scan result is applied, because both read printer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.params.ParamBooleanModel
import com.melrinia.cashdesk.android.activity.main.params.ParamHeaderModel
import com.melrinia.cashdesk.android.activity.main.params.ParamIntegerModel
import com.melrinia.cashdesk.android.activity.main.params.ParamMenuModel
import com.melrinia.cashdesk.android.activity.main.params.ParamModel
import com.melrinia.cashdesk.android.activity.main.params.ParamPasswordModel
import com.melrinia.cashdesk.android.activity.main.params.ParamStringModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.util.ServiceLoader
import javax.inject.Inject

@HiltViewModel
class AddPrinterViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        val devicesRepository: DevicesRepository,
        val userContext: UserContext,
        state: SavedStateHandle
) : ViewModel() {

    /**
     * ZERO is the printerId that marks a new printer, as opposed to an existing one.
     */
    companion object TYPES {
        const val ZERO = 0
    }

    /**
     * The id is read from the saved state under "printerId" and must be present.
     */
    val printerId = state.get<Long>("printerId")!!
    val viewData = AddPrinterViewData()
    /**
     * Every lookup below iterates this loader, matching drivers by driverInfo name or by
     * artifactId.
     */
    val printerLoader = ServiceLoader.load(PrinterInterface::class.java)
    var printer: PrinterInterface? = null
    /**
     * Insertion-ordered key/value map passed by reference to every parameter model; it is also the
     * map that save sends to the repository.
     */
    val settings = linkedMapOf<String, String>()
    val items = MutableLiveData(emptyList<ItemViewModel>())
    val vendorInfo = MutableLiveData<Event<DeviceVendorInfo>>()
    val deviceSetting = MutableLiveData<Event<DeviceSetting>>()
    val errorText = MutableLiveData<Event<String>>()
    val saved = MutableLiveData<Event<Boolean>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val bluetoothDevices = MutableLiveData<Event<List<String>>>()

    init {
        // Only the display names are kept, and selectDriver later matches a driver by that same
        // name.
        viewData.models = printerLoader.filter {
            it.canConnect()
        }.map {
            it.driverInfo().name
        }
        // An existing printer is being edited: load its stored settings and driver
        if (printerId != ZERO.toLong()) {
            viewModelScope.launch {
                val printer = devicesRepository.loadPrinter(printerId)
                // Stored settings are merged in before selectDriver runs, so the models it creates
                // receive an already filled map.
                settings.putAll(printer.settings ?:
                emptyMap())
                // If no loaded driver has the stored artifactId, name stays null and selectDriver
                // returns at once.
                viewData.name = printerLoader.firstOrNull {
                    it.driverInfo().artifactId == printer.artifactId
                }?.driverInfo()?.name
                viewData.notifyPropertyChanged(461)
                selectDriver(viewData.name)
            }
        }
    }


    /**
     * Builds the model that matches the parameter's type and returns it followed by whatever
     * loadSubItems yields; for example, a parameter with two sub items gives three entries.
     * Passing itself along lets the models build nested parameters the same way.
     */
    private fun createParam(param: ParamInfo): List<ItemViewModel> {
        val item = when (param.type) {
            ParamType.STRING -> ParamStringModel(param, settings, items, ::createParam, { messageEvent.postValue(Event(it)) })
            ParamType.INTEGER -> ParamIntegerModel(param, settings, items, ::createParam)
            ParamType.BOOLEAN -> ParamBooleanModel(param, settings, items, ::createParam)
            ParamType.PASSWORD -> ParamPasswordModel(param, settings, items, ::createParam) { messageEvent.postValue(Event(it)) }
            ParamType.LIST -> {
                if (param.chooseType == ParamChooseType.BLUETOOTH) {
                    // For Bluetooth choice lists, the result of PlainUtils.getBluetoothPermissions
                    // is posted as an event before the menu model is created.
                    bluetoothDevices.postValue(Event(PlainUtils.getBluetoothPermissions()))
                }
                ParamMenuModel(param, settings, items, ::createParam)
            }
            ParamType.HEADER -> ParamHeaderModel(param, settings, items, ::createParam)
            // CALCULATION parameters are shown with the same header model as HEADER.
            ParamType.CALCULATION -> ParamHeaderModel(param, settings, items, ::createParam)
        }
        val result = mutableListOf<ItemViewModel>(item)
        item.loadSubItems()?.let { result.addAll(it) }
        return result
    }

    // With a parameter name the whole code goes to that parameter, otherwise the driver splits it by keys
    fun applyScanResult(code: String, name: String? = null) {
        if (!name.isNullOrEmpty()) {
            // The named path does nothing until a driver has been chosen.
            if (printer == null) return
            (items.value?.firstOrNull { it is ParamModel && it.param.key == name } as ParamModel).data.value = code
        } else {
            // Keys from splitScanResult that have no matching parameter item are skipped by the
            // safe cast.
            printer!!.splitScanResult(code).takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
                (items.value?.firstOrNull { it is ParamModel && it.param.key == key } as? ParamModel)?.data?.value = value
            }
        }
    }

    /**
     * value is a driver display name. isConnected becomes true when any connection parameter is a
     * group scan. The items are posted rather than set, so observers receive them asynchronously.
     */
    fun selectDriver(value: Any?) {
        if (value == null) return
        viewData.name = value as String
        viewData.notifyPropertyChanged(461)
        viewData.isLoading = false
        viewData.notifyPropertyChanged(117)
        printer = printerLoader.firstOrNull {
            it.driverInfo().name == value
        }!!
        val params = printer!!.connectionParameters(context)
        viewData.isConnected = params.any { it.isGroupScan() }
        viewData.notifyPropertyChanged(216)
        val result = arrayListOf<ItemViewModel>()
        params.forEach {
            result.addAll(createParam(it))
        }
        items.postValue(result)
    }

    fun save(view: View?) {
        // isSaving is raised before the coroutine starts and cleared after the repository call,
        // whatever its result; failures arrive as text through the callback into errorText.
        viewData.isSaving = true
        viewData.notifyPropertyChanged(365)
        viewModelScope.launch {
            val driver = printer!!.driverInfo().artifactId
            val saved = devicesRepository.savePrinterSettings(printerId,
                    userContext.requiredOrgId(), settings, driver, vendorInfo.value!!.content) {
                errorText.postValue(Event(it))
            }
            // The saved event is posted only on success.
            if (saved) {
                this@AddPrinterViewModel.saved.postValue(Event<Boolean>(true))
            }
            viewData.isSaving = false
            viewData.notifyPropertyChanged(365)
        }
    }
}
