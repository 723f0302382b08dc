package terminal.add

import android.content.Context
import android.hardware.usb.UsbManager
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import androidx.core.content.d_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.receipt.util.receiptSummarizer
import b9.SelectableItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import common.postError
import java.util.ServiceLoader
import kotlinx.coroutines.launch
import l0.BooleanParamModel
import l0.ChooseParamModel
import l0.HeaderParamModel
import l0.IntegerParamModel
import l0.ParamInfoModel
import l0.PasswordParamModel
import l0.SelectParamModel
import ma.BaseViewModel
import ma.Event
import ma.ParamModel
import qa.DevicesRepository
import qa.OrganizationRepository
import qa.PluginsRepository

class AddTerminalViewModel(
    private val appContext: Context,
    private val devicesRepository: DevicesRepository,
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val pluginsRepository: PluginsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    private var terminalDriver: TerminalInterface? = null
    private var cardTerminalProvider: CardTerminalProvider? = null

    /**
     * Both arguments must be present in the saved state, otherwise construction throws
     * IllegalStateException.
     */
    private val terminalId: Long = checkNotNull(state["terminalId"])
    private val firstLaunch: Boolean = checkNotNull(state["firstLaunch"])

    private val viewState = TerminalViewState()
    private val terminalDrivers = ServiceLoader.load(TerminalInterface::class.java)
    private val settings = mutableMapOf<String, String?>()
    private val paramModels = MutableLiveData<List<ParamModel>>(listOf())
    private val vendorInfo = MutableLiveData<Event<DeviceVendorInfo?>>()
    private val deviceSetting = MutableLiveData<Event<DeviceSetting?>>()
    private val boolResult = MutableLiveData<Event<Boolean>>()
    private val groupScanResult = MutableLiveData<Event<Boolean>>()
    private val stringResult = MutableLiveData<Event<String?>>()
    private val objectResult = MutableLiveData<Event<Any?>>()
    private val bluetoothDevices = MutableLiveData<Event<List<String>>>()
    private val terminalIds = mutableMapOf<String, Long?>()
    private val sbpProviderUrls = mutableMapOf<String, String?>()
    private val pendingParamModels = MutableLiveData<List<ParamModel>>(listOf())
    val externalParamModels: MutableLiveData<List<ParamModel>> = pendingParamModels
    private var selectedBanks: MutableList<String> = mutableListOf()

    init {
        // Only drivers whose canConnect returns true are offered for selection.
        viewState.terminalNames = terminalDrivers.filter { it.canConnect() }.map { it.driverInfo().name }
        // A terminalId of 0 means a new terminal, so nothing is restored.
        if (terminalId != 0L) {
            // Restores the saved settings and driver of an existing terminal
            viewModelScope.launch {
                val device = devicesRepository.terminalSettingDao.getById(terminalId)
                settings.putAll(device?.settings ?: emptyMap())
                // Drivers are matched by artifactId. If none matches, selectedTerminal stays null
                // and selectTerminal returns without effect.
                val driverInfo = terminalDrivers.firstOrNull { it.driverInfo().artifactId == device?.artifactId }?.driverInfo()
                viewState.selectedTerminal = driverInfo?.name
                viewState.notifyPropertyChanged(502)
                viewState.isEditable = userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
                viewState.notifyPropertyChanged(201)
                selectTerminal(viewState.selectedTerminal)
            }
        }
    }

    private fun createParamModels(paramInfo: ParamInfo): MutableList<ParamModel> {
        // The TAP_ON_PHONE_AUTHORIZATION parameter of a TAPONPHONE driver keeps the editability it
        // came with. Every other parameter follows the edit permission.
        if (terminalDriver?.cardTerminalProvider != CardTerminalProvider.TAPONPHONE || paramInfo.key != "TAP_ON_PHONE_AUTHORIZATION") {
            paramInfo.isEditable = userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
        }
        val paramModel = when (paramInfo.type) {
            ParamType.BOOLEAN -> BooleanParamModel(
                paramInfo,
                settings,
                paramModels,
                BooleanChangeCallback(this),
                StringChangeCallback(this),
                ClearCallback(this),
                terminalDriver
            )
            ParamType.INTEGER -> {
                IntegerParamModel(paramInfo, settings, paramModels, DriverCallback(this))
            }
            ParamType.STRING -> {
                PasswordParamModel(
                    paramInfo,
                    settings,
                    paramModels,
                    BluetoothCallback(this),
                    UsbCallback(this)
                )
            }
            ParamType.LIST -> SelectParamModel(paramInfo, settings, paramModels, ScanCallback(this))
            ParamType.PASSWORD -> {
                if (paramInfo.chooseType === ParamChooseType.BLUETOOTH) {
                    bluetoothDevices.postValue(Event(receiptSummarizer.getBluetoothDevices()))
                }
                if (paramInfo.chooseType === ParamChooseType.USB) {
                    val manager = appContext.getSystemService(Context.USB_SERVICE) as UsbManager
                    val deviceList = manager.deviceList
                    val usbDevices = ArrayList<String>()
                    for ((_, value) in deviceList) {
                        // Vendor and product ids become four-digit uppercase hex, e.g. vendorId
                        // 1027 and productId 24577 give "0403:6001".
                        val usbDevice = String.format("%04X:%04X", value.vendorId, value.productId)
                        usbDevices.add(usbDevice)
                    }
                    // This refreshes the entries of USB choosers already on screen. Every model in
                    // paramModels must be a ParamInfoModel here, or the cast throws.
                    paramModels.value?.filter { (it as ParamInfoModel).paramInfo.chooseType === ParamChooseType.USB }?.forEach { (it as ParamInfoModel).paramInfo.entries = usbDevices }
                }
                ChooseParamModel(paramInfo, settings, paramModels, ParamChangeCallback(this), ParamRefreshCallback(this))
            }
            ParamType.HEADER -> {
                HeaderParamModel(paramInfo, settings, paramModels, HeaderCallback(this))
            }
            ParamType.CALCULATION -> {
                HeaderParamModel(paramInfo, settings, paramModels, CalculationCallback(this))
            }
        }
        // The model comes first, then its dependents, so flatMapTo keeps each parameter's
        // dependents right after it.
        val models = mutableListOf<ParamModel>(paramModel)
        val dpParamModels = paramModel.dependentModels() as Collection<ParamModel>
        if (dpParamModels.isNotEmpty()) {
            models.addAll(dpParamModels)
        }
        return models
    }

    override fun animateSwitcher(context: Context, imageSwitcher: ImageSwitcher, content: View) {
        val animationToBottom = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
        val animationToTop = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
        if (imageSwitcher.inAnimation != null && imageSwitcher.inAnimation != animationToTop) {
            imageSwitcher.inAnimation = animationToTop
        } else {
            imageSwitcher.inAnimation = animationToBottom
        }
        imageSwitcher.showNext()
        // This toggles content between shown and gone on every call.
        if (content.visibility == View.GONE) {
            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
        viewState.apply {
            // With no banks the text is cleared. With one it shows that provider's description,
            // and with more it uses the count.
            if (selectedBanks.isEmpty()) {
                selectedBanksText = null
                notifyPropertyChanged(57)
            } else if(selectedBanks.size == 1) {
                selectedBanksText = selectedBanks.singleOrNull()?.let { CardTerminalProvider.fromName(it).description }
                notifyPropertyChanged(57)
            } else {
                selectedBanksText = d_2.o(context.getString(R.string.terminal_choiсe), selectedBanks.size)
                notifyPropertyChanged(57)
            }
        }
    }

    fun onScanResult(result: String, terminalKey: String?) {
        if (terminalKey.isNullOrEmpty()) {
            // An empty key means one scan holds several values. The driver splits it into
            // key/value pairs, and each pair must match a shown model's key.
            val splitResult = terminalDriver!!.splitScanResult(result)
            if (splitResult.isNotEmpty()) {
                splitResult.forEach {
                    (paramModels.value?.firstOrNull { paramModel -> paramModel is ParamInfoModel && paramModel.paramInfo.key == it.key } as ParamInfoModel)
                        .input.update(it.value)
                }
            }
        } else {
            // With a key, the whole result goes into that one field. Nothing happens until a
            // driver is selected.
            terminalDriver ?: return
            (paramModels.value?.firstOrNull { paramModel -> paramModel is ParamInfoModel && paramModel.paramInfo.key == terminalKey }  as ParamInfoModel).input.update(result)
        }
    }

    fun selectTerminal(item: Any?) {
        if (item == null) {
            return
        } else if (item == appContext.resources.getString(R.string.pay_qr_sbp) &&
            !userContext.hasPermission(Permission.NSPK_SBP)) {
            errorEvent.postValue(Event(appContext.resources.getString(R.string.sbp_permission_error)))
            return
        }
        item as String
        viewState.selectedTerminal = item
        viewState.notifyPropertyChanged(502)
        viewState.isSelectionEmpty = false
        viewState.notifyPropertyChanged(124)
        // The item must equal a driver name, as offered by terminalNames, or this throws.
        terminalDriver = terminalDrivers.firstOrNull { it.driverInfo().name == item }!!
        viewModelScope.launch {
            // SBP providers are fetched only for the ibank SBP terminal. Fetch errors are posted
            // to errorEvent.
            val sbpProviders = if (item == appContext.resources.getString(R.string.ibank_sbp)) {
                pluginsRepository.getSbpProviders { postError(it, errorEvent) }
            } else {
                null
            }
            val organizationName = organizationRepository.getOrganization(userContext.currentOrganization!!).name
            val accessToken = userContext.accessToken!!
            val tradeObjects = organizationRepository.tradeObjectDao.getByOrganization(userContext.currentOrganization!!)
            val tradeObjectList = tradeObjects?.map { it.name }.toJson()!!
            // If no list can be serialized, an empty JSON list is sent, so SBP_PROVIDER_LIST
            // always has a value.
            val sbpProviderList = sbpProviders?.map { it.name }.toJson() ?: emptyList<String?>().toJson()!!
            val params = mutableMapOf<String, String?>("organizationName" to organizationName,
                "ACCESS_TOKEN" to accessToken,
                "TRADE_OBJECT_LIST" to tradeObjectList,
                "SBP_PROVIDER_LIST" to sbpProviderList,
                "IS_RETAIL" to false.toString())
            // These maps are keyed by name, so with duplicate names the last one wins.
            tradeObjects?.forEach { terminalIds[it.name] = it.id }
            sbpProviders?.forEach { sbpProviderUrls[it.name!!] = it.url!! }
            // Saved settings are added last, so a saved value overrides the base entry of the same
            // key, such as organizationName or ACCESS_TOKEN.
            params.putAll(settings)
            val connectionParameters = terminalDriver!!.connectionParameters(appContext, params.toMap() as MutableMap<String, String>)
            viewState.hasGroupScan = connectionParameters.any { it.isGroupScan() }
            viewState.notifyPropertyChanged(235)
            val terminalModels = mutableListOf<ParamModel>()
            val parameterModels = mutableListOf<ParamModel>()
            connectionParameters.flatMapTo(parameterModels) { createParamModels(it) }
            terminalModels.addAll(parameterModels)
            if (TerminalUtils.isExternalProvider(terminalDriver!!.driverInfo().artifactId)) {
                viewState.isExternalProvider = true
                viewState.notifyPropertyChanged(58)

                // The saved "banks" value is a JSON list of provider names. Despite its name,
                // notSelectedList holds the descriptions of those saved banks, which end up
                // checked.
                if (settings["banks"] != null) {
                    val selectedList: List<String> = gson.fromJson(settings["banks"], MutableList::class.java) as List<String>
                    val selectedBanks = selectedList.map { CardTerminalProvider.fromName(it).description }

                    // Raw names are kept, not descriptions, because animateSwitcher maps them back
                    // through CardTerminalProvider.fromName.
                    this@AddTerminalViewModel.selectedBanks = (gson.fromJson(settings["banks"], MutableList::class.java) as List<String>).toMutableList()
                    val notSelectedList = selectedBanks.filterNotNull().toSet()
                    val notSelectedModels = selectedBanks.filterNotNull().map { SelectableItem(it).also { it.isChecked.set(true)} }
                    // Providers that are not among the saved banks are listed unchecked
                    val selectedModels = CardTerminalProvider.values()
                        .mapNotNull {
                            val filtered = it.description != null && notSelectedList.contains(it.description)
                            if (filtered) {
                                null
                            } else {
                                it.description
                            }
                        }
                        .map { SelectableItem(it).also { it.isChecked.set(false) } }
                    // Providers that were not saved come first and unchecked, followed by the
                    // saved ones, checked.
                    terminalModels.addAll(selectedModels + notSelectedModels)
                    if (selectedBanks.size == 1) {
                        viewState.selectedBanksText = selectedBanks.singleOrNull()
                        viewState.notifyPropertyChanged(57)
                    } else {
                        viewState.selectedBanksText = d_2.o(appContext.getString(R.string.terminal_choiсe), selectedBanks.size)
                        viewState.notifyPropertyChanged(57)
                    }
                } else {
                    // With no saved banks, every provider that has a description is listed.
                    terminalModels.addAll(CardTerminalProvider.values().filter { it.description != null }.map { SelectableItem(it.description!!) })
                }
                // External providers publish through pendingParamModels, exposed as
                // externalParamModels. paramModels keeps its previous list.
                pendingParamModels.postValue(terminalModels)
            } else {
                paramModels.postValue(terminalModels)
            }
        }
    }

    /**
     * This is false until a driver is selected. With a driver and no models, it is true.
     */
    fun allParamsValid(): Boolean {
        terminalDriver ?: return false
        return paramModels.value?.all { (it as ParamInfoModel).isValid(appContext) } ?: true
    }

}
