/*
 * Backs the screen for adding or editing a cash register (KKM). It lists the KkmInterface drivers
 * found through ServiceLoader, turns the chosen driver's connection parameters into item view
 * models, and persists the entered values. Every parameter model gets the same settingsMap and
 * paramsLiveData, so edits made in the list end up in the map that save hands to
 * DevicesRepository. In edit mode the init block loads the stored device and seeds settingsMap
 * before calling selectDriver, so saved values are already in the shared map when the models are
 * built. Scan results come back through applyScanResult, which writes into the matching models'
 * data.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import android.content.Context
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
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
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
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
class AddKkmViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    val devicesRepository: DevicesRepository,
    val userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * These are required navigation arguments, and a missing key throws during construction. A
     * kkmId of -1 means a new register; any other value switches init into edit mode.
     */
    val kkmId: Long = state["kkmId"]!!
    val firstLaunch: Boolean = state["firstLaunch"]!!

    val viewData = AddKkmViewData()
    /**
     * When true, save stores the sigma artifact id instead of the selected driver's, so no driver
     * has to be selected.
     */
    var sigmaMode = false

    /**
     * Only selectDriver sets this. save dereferences it with !! outside sigma mode, and so does
     * the key-less path of applyScanResult.
     */
    var driver: KkmInterface? = null
    /**
     * selectDriver clears this on every driver change. save dereferences it with !!, so it must be
     * set again before saving.
     */
    var kkmInfo: KkmInfo? = null
    val driverLoader = ServiceLoader.load(KkmInterface::class.java)
    /**
     * This is the shared, insertion-ordered map from setting key to string value. Every parameter
     * model receives this instance, and save persists it as it is.
     */
    val settingsMap = LinkedHashMap<String, String>()
    /**
     * Holds a flat list in which each top-level model is followed by its sub-items, as createParam
     * builds them.
     */
    val paramsLiveData = MutableLiveData<List<ItemViewModel>>(emptyList())
    val settingLiveData = MutableLiveData<Event<DeviceSetting>>()
    val kkmInfoLiveData = MutableLiveData<Event<KkmInfo>>()
    val savedLiveData = MutableLiveData<Event<Boolean>>()
    val checkLiveData = MutableLiveData<Event<Boolean>>()
    /** On the first launch: go on to add a payment terminal. */
    val addEvent = MutableLiveData<Event<Boolean>>()
    /** Scan the parameters of the field whose key it carries (the group scan for all). */
    val scanEvent = MutableLiveData<Event<String>>()
    val errorLiveData = MutableLiveData<Event<String>>()
    /**
     * Carries either USB device ids or Bluetooth permission names, depending on which kind of list
     * parameter was created last.
     */
    val usbEntriesLiveData = MutableLiveData<Event<List<String>>>()

    init {

        // The sigma driver is left out of the names offered for selection.
        viewData.kkmNames = driverLoader
            .filter { it.driverInfo().artifactId != BuildUtils.sigmaArtifactId() }
            .map { it.driverInfo().name }
        // Проверяем, режим редактирования незарегистрированной ККМ или добавления
        if (kkmId != -1L) {
            // Ищем подходящий драйвер, находим его имя в списке
            // и вызываем выбор в combobox, получаем все параметры и вызываем инициализацию
            // с учетом заданных параметров
            viewModelScope.launch {
                val deviceEntity = devicesRepository.loadKkm(kkmId)
                // A null settings map adds nothing here.
                settingsMap.putAll(deviceEntity.settings ?: mapOf())
                // Drivers are matched by artifactId. If none matches, selectedKkm becomes null and
                // selectDriver returns without building any parameters.
                val foundDriver = driverLoader.firstOrNull { kkmInterface ->
                    kkmInterface.driverInfo().artifactId == deviceEntity.artifactId
                }
                viewData.selectedKkm = foundDriver?.driverInfo()?.name
                viewData.notifyPropertyChanged(461)
                // In edit mode the form is disabled for users who lack KKM_EDIT.
                viewData.isEnabled = userContext.hasPermission(Permission.KKM_EDIT)
                viewData.notifyPropertyChanged(189)
                selectDriver(viewData.selectedKkm)
            }
        }
    }

    /**
     * Builds the items for one parameter: its own model followed by any sub-items that model
     * loads. Every model gets a reference to this method, so nested parameters go through the same
     * permission and USB handling.
     */
    fun createParam(paramInfo: ParamInfo): List<ItemViewModel> {
        // проверяем, можно ли редактировать параметры ККМ
        paramInfo.isEditable = userContext.hasPermission(Permission.KKM_EDIT)

        // HEADER and CALCULATION both map to ParamHeaderModel. Because the when is used as an
        // expression, it must cover every ParamType.
        val paramData: ParamModel = when (paramInfo.type) {
            ParamType.BOOLEAN -> {
                ParamBooleanModel(
                    paramInfo, settingsMap, paramsLiveData, ::createParam
                )
            }
            ParamType.INTEGER -> {
                ParamIntegerModel(
                    paramInfo, settingsMap, paramsLiveData, ::createParam
                )
            }
            ParamType.LIST -> {
                // если выбираем блютус, выведем разрешения
                if (paramInfo.chooseType == ParamChooseType.BLUETOOTH)
                    // Posts on the same LiveData used for USB entries, but this time carrying
                    // Bluetooth permission names.
                    usbEntriesLiveData.postValue(Event(PlainUtils.getBluetoothPermissions()))

                // если выбираем ЮСБ, заполним список подключенных устройств
                if (paramInfo.chooseType == ParamChooseType.USB) {
                    val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                    // Each attached device becomes an uppercase, zero-padded hex vendor:product
                    // pair. For example, vendorId 1234 and productId 10 give "04D2:000A". The list
                    // is rebuilt every time a USB parameter is created.
                    val usbDevices =
                        usbManager.deviceList.mapTo(ArrayList()) { (_, usbDevice) ->
                            String.format("%04X:%04X", usbDevice.vendorId, usbDevice.productId)
                        }
                    // paramInfo gets this list, and so do USB params already in paramsLiveData.
                    // When called from selectDriver, that is still the previous list,
                    // since the new one is posted afterwards.
                    paramInfo.entries = usbDevices
                    paramsLiveData.value?.filter {
                        (it as ParamModel).param.chooseType == ParamChooseType.USB
                    }?.forEach {
                        (it as ParamModel).param.entries = usbDevices
                    }
                }
                ParamMenuModel(
                    paramInfo, settingsMap, paramsLiveData, ::createParam
                )
            }
            ParamType.STRING -> {
                ParamStringModel(
                    paramInfo, settingsMap, paramsLiveData, ::createParam,
                    { scanEvent.postValue(Event(it)) }
                )
            }
            ParamType.PASSWORD -> {
                ParamPasswordModel(
                    paramInfo, settingsMap, paramsLiveData, ::createParam,
                    { scanEvent.postValue(Event(it)) }
                )
            }
            ParamType.HEADER -> {
                ParamHeaderModel(
                    paramInfo, settingsMap, paramsLiveData, ::createParam
                )
            }
            ParamType.CALCULATION -> {
                ParamHeaderModel(
                    paramInfo, settingsMap, paramsLiveData, ::createParam
                )
            }
        }

        // When loadSubItems returns null or an empty list, only the parameter's own model is
        // returned.
        return mutableListOf<ItemViewModel>(paramData)
            .apply {
                val subItems = paramData.loadSubItems()
                if (!subItems.isNullOrEmpty()) addAll(subItems)
            }
    }

    // метод вставляет данные сканирования в поля экрана
    fun applyScanResult(code: String, key: String?) {
        // Without a key the driver splits the code into key/value pairs. A driver must be
        // selected; a returned key that matches no param is skipped.
        if (key.isNullOrEmpty()) {
            // если ключ пустой, распределяем значения по ключам драйвера
            driver!!.splitScanResult(code).forEach { (key, value) ->
                (paramsLiveData.value?.find {
                    it is ParamModel && it.param.key == key
                } as? ParamModel)?.data?.value = value
            }
        } else {
            // If no driver is selected yet, the scan is dropped.
            driver ?: return
            (paramsLiveData.value?.find {
                it is ParamModel && it.param.key == key
            } as ParamModel).data.value = code
        }
    }

    /**
     * Switches to the named driver and rebuilds the parameter list from its connection parameters.
     * A null name does nothing. A non-null name must equal a loaded driver's name, otherwise the
     * !! throws.
     */
    fun selectDriver(name: Any?) {
        name ?: return
        this.driver = driverLoader.find { it.driverInfo().name == name }!!
        viewData.selectedKkm = name as String
        viewData.notifyPropertyChanged(461)
        viewData.isLoading = false
        viewData.notifyPropertyChanged(117)
        // Register info from the previous driver no longer applies here.
        kkmInfo = null
        val list = driver!!.connectionParameters(context)
        // Проверяем, есть ли параметры группового сканирования
        viewData.isRegistered =
            list.any { it.isGroupScan }

        viewData.notifyPropertyChanged(216)
        // Each parameter contributes its model plus its sub-items, in the driver's order.
        // postValue delivers the list asynchronously.
        paramsLiveData.postValue(ArrayList<ItemViewModel>().apply {
            list.forEach {
                addAll(createParam(it))
            }
        })
    }

    /**
     * Persists settingsMap for the current organisation together with the chosen artifact id and
     * kkmInfo. isSaveEnabled stays true while the coroutine runs and is reset afterwards on
     * success or failure, but an exception skips the reset. kkmInfo must be non-null, and outside
     * sigma mode a driver must be selected.
     */
    fun save(view: View?) {
        viewData.isSaveEnabled = true
        viewData.notifyPropertyChanged(365)
        viewModelScope.launch {
            val orgId = userContext.requiredOrgId()
            val driverName = if (sigmaMode)
                BuildUtils.sigmaArtifactId()
            else driver!!.driverInfo().artifactId
            // savedLiveData fires only when the repository reports success. Error messages arrive
            // through the callback and are posted to errorLiveData.
            if (devicesRepository.saveKkmSettings(
                    userContext, orgId, settingsMap, driverName, kkmInfo!!, { errorLiveData.postValue(Event(it)) }
                )
            ) {
                savedLiveData.postValue(Event(true))
            }
            viewData.isSaveEnabled = false
            viewData.notifyPropertyChanged(365)
        }
     }

}
