/*
 * Backs the screen for adding or editing a card or payment terminal, where the user picks a
 * terminal driver and fills in its connection settings. Drivers come from ServiceLoader, and the
 * chosen one supplies parameter descriptions that createParam turns into a flat list of item
 * models, posted through items. The settings map is shared by all item models and is read back
 * when the driver is reselected. List choices go to onSelectListParam, which may rebuild the whole
 * form through onSelectType. save writes settings, driver artifactId, vendorInfo and cardProvider
 * through DevicesRepository, so those must be set before it runs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.params.ParamBooleanModel
import com.melrinia.cashdesk.android.activity.main.params.ParamHeaderModel
import com.melrinia.cashdesk.android.activity.main.params.ParamIntegerModel
import com.melrinia.cashdesk.android.activity.main.params.ParamMenuModel
import com.melrinia.cashdesk.android.activity.main.params.ParamModel
import com.melrinia.cashdesk.android.activity.main.params.ParamPasswordModel
import com.melrinia.cashdesk.android.activity.main.params.ParamStringModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ServiceLoader
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddTerminalViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val devicesRepository: DevicesRepository,
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val pluginsRepository: PluginsRepository,
    state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Both saved-state keys must be present or construction throws; a terminalId of 0 means a new
     * terminal and skips loading in init.
     */
    private val terminalId: Long = state.get<Long>("terminalId")!!
    val firstLaunch: Boolean = state.get<Boolean>("firstLaunch")!!
    var cardProvider: CardTerminalProvider? = null
    var terminal: TerminalInterface? = null
    val viewData = AddTerminalViewData()

    /**
     * Each filter or firstOrNull below iterates the loaded providers again, so lookups by name or
     * artifactId always search the full driver set.
     */
    private val drivers = ServiceLoader.load(TerminalInterface::class.java)
    /**
     * Shared with every parameter model; later writes under the same key replace earlier ones.
     */
    val settings = linkedMapOf<String, String>()

    val items = MutableLiveData<List<ItemViewModel>>(emptyList())
    val vendorInfo = MutableLiveData<Event<DeviceVendorInfo>>()
    val deviceSetting = MutableLiveData<Event<DeviceSetting>>()

    val savedEvent = MutableLiveData<Event<Boolean>>()
    val finishEvent = MutableLiveData<Event<Boolean>>()

    val valueEvent = MutableLiveData<Event<String>>()
    val validatedEvent = MutableLiveData<Event<Any?>>()

    val bluetoothDevices = MutableLiveData<Event<List<String>>>()

    /**
     * Filled in onSelectType, mapping trade object name to id; onSelectListParam reads it to find
     * the merchant id for the selected trade object.
     */
    val tradeObjectIds = mutableMapOf<String, Any?>()
    val sbpUrls = linkedMapOf<String, String>()


    init {
        // Only drivers whose canConnect() returns true are offered for selection.
        viewData.terminalNames = ArrayList(drivers
                .filter { it.canConnect() }
                .map { it.driverInfo().name })
        if (terminalId != 0L) {
            viewModelScope.launch {
                val terminal = devicesRepository.loadTerminal(terminalId)
                // A stored terminal with null settings contributes nothing, leaving the map as it
                // was.
                settings.putAll(terminal.settings ?: emptyMap())
                val nameTerminal = drivers
                    .firstOrNull { it.driverInfo().artifactId == terminal.artifactId }
                    ?.driverInfo()
                    ?.name
                viewData.errorMessage = nameTerminal
                // data binding property ids
                viewData.notifyPropertyChanged(461)
                // Editing stays disabled without the edit permission, but the form is still built
                // below.
                viewData.enabled = userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
                viewData.notifyPropertyChanged(189)
                // If no driver matches the stored artifactId, the name is null and onSelectType
                // returns at once, so no form is built.
                onSelectType(nameTerminal)
            }
        }
    }

    /**
     * Passed as a callback to every model, so a model can build child items with this same method;
     * the result is the item followed by its loaded sub-items.
     */
    private fun createParam(param: ParamInfo): List<ItemViewModel> {
        param.editable = userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
        val paramItem = when (param.type) {
            ParamType.BOOLEAN -> ParamBooleanModel(param, settings, items, ::createParam)
            ParamType.INTEGER -> ParamIntegerModel(param, settings, items, ::createParam)
            ParamType.PASSWORD -> ParamPasswordModel(param, settings, items, ::createParam) {
                valueEvent.postValue(Event(it))
            }
            ParamType.STRING -> ParamStringModel(
                param, settings, items, ::createParam, {
                    valueEvent.postValue(Event(it))
                }, {
                    // Copies only non-empty field values into settings and posts validatedEvent
                    // only when every field passes validateParams.
                    if (terminal != null && validateParams()) {
                        items.value?.forEach {
                            if ((it as ParamModel).data.value.isNotEmpty())
                                settings[it.param.key] = it.data.value
                        }
                        validatedEvent.postValue(Event(Any()))
                    }
                }, terminal
            )
            ParamType.LIST -> {
                if (param.chooseType == ParamChooseType.BLUETOOTH) {
                    bluetoothDevices.postValue(Event(PlainUtils.getBluetoothPermissions()))
                }
                if (param.chooseType == ParamChooseType.USB) {
                    val usbManager: UsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                    val usbDevices = mutableListOf<String>()
                    val deviceList: HashMap<String, UsbDevice> = usbManager.deviceList
                    for ((_, usbDevice) in deviceList) {
                        val vendorId = usbDevice.vendorId
                        val deviceId = usbDevice.productId
                        // Vendor and product ids become four uppercase hex digits each; vendorId
                        // 4660 and productId 171 give "1234:00AB".
                        val deviceName = String.format("%04X:%04X", vendorId, deviceId)
                        usbDevices.add(deviceName)
                    }
                    // Entries are assigned to this parameter and to USB parameters already in items.value.
                    param.entries = usbDevices
                    // Keeps already shown USB lists in step with the current device scan.
                    items.value?.filter { (it as ParamModel).param.chooseType == ParamChooseType.USB }
                        ?.forEach {
                            (it as ParamModel).param.entries = usbDevices
                        }
                }
                ParamMenuModel(
                    param, settings, items, ::createParam, ::onSelectListParam
                )
            }
            ParamType.HEADER -> ParamHeaderModel(param, settings, items, ::createParam)
            ParamType.CALCULATION -> ParamHeaderModel(param, settings, items, ::createParam)
        }
        val result = mutableListOf<ItemViewModel>()
        result.add(paramItem)
        val subItems = paramItem.loadSubItems()
        if (!subItems.isNullOrEmpty()) {
            result.addAll(subItems)
        }
        return result
    }

    /**
     * A non-empty arg targets the single field with that key. Otherwise the driver splits the
     * result into key/value pairs; a key that matches no shown field is skipped.
     */
    fun onScanResult(result: String, arg: String?) {
        // With an arg, nothing happens when no terminal is selected; without one, a terminal must
        // already be selected or the !! throws.
        if (!arg.isNullOrEmpty()) {
            terminal ?: return
            (items.value?.firstOrNull { it is ParamModel && it.param.key == arg } as? ParamModel)
                ?.data?.value = result
        } else {
            terminal!!.splitScanResult(result).let {
                // Pairs whose key has no shown field are dropped by the safe calls.
                if (it.isNotEmpty()) {
                    it.forEach { (key, value) ->
                        (items.value?.firstOrNull { it is ParamModel && it.param.key == key } as? ParamModel)
                            ?.data?.value = value
                    }
                }
            }
        }
    }


    /**
     * Takes the driver name as Any? so it can be bound to a selection callback; a non-null value
     * must be a String that matches a driver name, or the cast or !! below throws.
     */
    fun onSelectType(name: Any?) {
        if (name == null)
            return
        // Selecting this driver without the permission only posts an error and leaves the current
        // terminal and form unchanged.
        if (name == context.resources.getString(R.string.pay_qr_sbp)
            && !userContext.hasPermission(Permission.NSPK_SBP)
        ) {
            errorMessage.postValue((Event(context.resources.getString(R.string.sbp_permission_error))))
            return
        }
        viewData.errorMessage = name as String?
        viewData.notifyPropertyChanged(461)
        viewData.isLoading = false
        viewData.notifyPropertyChanged(117)
        terminal = drivers.firstOrNull { it.driverInfo().name == name }!!
        viewModelScope.launch {
            // SBP providers are loaded only for this one driver; for all others providers stays
            // null and the provider list becomes an empty JSON array.
            val providers = if (name == context.resources.getString(R.string.ibank_sbp))
                pluginsRepository.loadSpbProviders {
                    errorMessage.postValue(Event(it))
                }
            else
                null
            // Requires a current organization and an access token; either being null throws inside
            // the coroutine.
            val organization = organizationRepository.loadOrganization(userContext.currentOrganization!!)
            val tradeObjects = organizationRepository.tradeObjectDao.getByOrganization(userContext.currentOrganization!!)
            val token = userContext.accessToken!!
            val tradeObjectNames = toJson(tradeObjects?.map { it.name })!!
            val sbpProviderNames = toJson(providers?.map { it.name })
                ?: toJson(emptyList<String>())!!
            // Defaults handed to the driver; putAll(settings) below runs after, so saved settings
            // with the same keys replace them.
            val parameters = mutableMapOf<String, String?>(
                "organizationName" to organization.name,
                "ACCESS_TOKEN" to token,
                "TRADE_OBJECT_LIST" to tradeObjectNames,
                "SBP_PROVIDER_LIST" to sbpProviderNames,
                "IS_RETAIL" to false.toString()
            )
            tradeObjects?.forEach { to ->
                to.name?.let { tradeObjectIds[it] = to.id }
            }
            // Each provider must have a non-null name and url.
            providers?.forEach { spb ->
                sbpUrls[spb.name!!] = spb.url!!
            }
            parameters.putAll(settings)
            val params = terminal!!.connectionParameters(context, parameters.toMap())
            // True when at least one parameter is marked for group scanning.
            val data = params.any { it.isGroupScan }
            viewData.showEmptyState = data
            viewData.notifyPropertyChanged(216)
            val items = mutableListOf<ItemViewModel>()
            mutableListOf<ItemViewModel>().apply {
                params.forEach {
                    addAll(createParam(it))
                }
            }.let { items.addAll(it) }
            // Posts a freshly built list, replacing the whole form rather than patching it.
            this@AddTerminalViewModel.items.postValue(items)
        }
    }

    /**
     * Requires a selected terminal, a vendorInfo value and a cardProvider; any being null throws
     * inside the coroutine.
     */
    fun save(view: View?) {
        viewData.showProgress = true
        viewData.notifyPropertyChanged(365)
        viewModelScope.launch {
            val printSlipType = settings["slipType"]
            // An absent or empty slipType saves with a null slip type.
            val slipTypeEnum = if (!printSlipType.isNullOrEmpty())
                PrintSlipType.fromDescription(printSlipType)
            else null
            val organizationId = userContext.requiredOrgId()
            val saved = devicesRepository.saveTerminalSettings(
                terminalId, organizationId, settings, terminal!!.driverInfo().artifactId,
                vendorInfo.value!!.content,
                cardProvider!!, slipTypeEnum
            ) {
                errorMessage.postValue(Event(it))
            }
            // The repository's error callback and this failure message can both post errors for
            // one save.
            if (saved) {
                savedEvent.postValue(Event(true))
            } else
                errorMessage.postValue(Event(context.getString(R.string.not_save_terminal)))
            // Reached on both success and failure, so the progress flag is cleared after every
            // completed save.
            viewData.showProgress = false
            viewData.notifyPropertyChanged(365)
        }
    }

    /**
     * Returns false with no terminal and true for an empty or unset item list; after the first
     * failing item, validate is not called for the rest.
     */
    fun validateParams(): Boolean {
        if (terminal == null) return false
        var res = true
        items.value?.forEach {
            if (res) {
                res = (it as ParamModel).validate(context)
            }
        }
        return res
    }

    fun onSelectListParam(key: String, value: Any?) {
        terminal ?: return
        // Stores the string form of the value, so a null value is stored as "null".
        settings[key] = value.toString()
        // Further handling runs only for drivers whose artifactId TerminalUtils.isNspkSbp accepts;
        // others just keep the stored value.
        if (TerminalUtils.isNspkSbp(terminal!!.driverInfo().artifactId)) {
            viewModelScope.launch {
                when (key) {
                    "TRADE_OBJECT" -> {
                        // These keys hold choices made for the previous trade object, so they are
                        // dropped before the form is rebuilt.
                        settings.remove("QR_TYPE")
                        settings.remove("AVAILABLE_LINK")
                        settings.remove("QR_LINK_ID")
                        onSelectType(terminal!!.driverInfo().name)
                    }
                    "AVAILABLE_LINK" -> {
                        val linkInfo = value.toString().split("/")
                        // "Shop/AB12" sets QRCID to "AB12"; a value with no slash or with more
                        // than one slash leaves QRCID unchanged.
                        if (linkInfo.size == 2)
                            settings["QRCID"] = linkInfo[1]
                        onSelectType(terminal!!.driverInfo().name)
                    }
                    "QR_TYPE" ->
                        if (value != "\u041a\u0430\u0441\u0441\u043e\u0432\u0430\u044f \u0441\u0441\u044b\u043b\u043a\u0430") {
                            onSelectType(terminal!!.driverInfo().name)
                        } else {
                            // Looks up the id by the stored trade object name; a missing entry or
                            // a non-String id throws.
                            val merchantId = tradeObjectIds["${settings["TRADE_OBJECT"]}"]!! as String
                            val links = pluginsRepository.getNspkLinks(merchantId) {
                                errorMessage.postValue(Event(it))
                            }
                            // When no links come back, the form is not rebuilt and QR_LINKS_NAME
                            // keeps its old value.
                            if (!links.isNullOrEmpty()) {
                                val nspkLinks = mutableListOf<String>()
                                links.forEach {
                                    // A link with a qrcId becomes "name/qrcId" and one without
                                    // becomes just its name; this is the format the AVAILABLE_LINK
                                    // branch splits on.
                                    nspkLinks.add(it.name + if (it.qrcId != null) "/" + it.qrcId else "")
                                }
                                settings["QR_LINKS_NAME"] = toJson(nspkLinks)!!
                                onSelectType(terminal!!.driverInfo().name)
                            }
                        }
                }
            }
        }
    }
}
