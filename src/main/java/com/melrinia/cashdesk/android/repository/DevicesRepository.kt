/*
 * Keeps the cash desk's device setup (displays, scales, scanners, printers, fiscal registers (KKM)
 * and payment terminals) in local DAO tables, and registers some of these devices with the backend
 * through BackendApi or KkmsApi before storing them. Most save methods catch any Throwable, pass
 * its message to onError and return false, so callers learn of failure only through the Boolean
 * and the callback. For webserver setups, initWebServerCores makes sure a webserver-main KKM row
 * exists, creating it or giving it a new id, and then connects the organization's default
 * register. loadWebserverTerminalConfig turns the backend's terminal config into rows with fixed
 * negative ids. The load methods return one row when there is a single or default row, and the
 * companion helpers order terminal lists by one SBP row and by VALVOTRA last.
 */
package com.melrinia.cashdesk.android.repository

import kotlinx.coroutines.Deferred
import android.content.Context
import android.util.Log
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.beans.PluginConfiguration
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminal
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.dao.DisplaySettingsDao
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.PrinterSettingsDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.dao.ScaleSettingsDao
import com.melrinia.cashdesk.android.db.dao.ScannerSettingsDao
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.SharedKkmReceiver
import com.melrinia.cashdesk.android.rest.bean.web_server.KkmRegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.web_server.PaymentTerminalType
import com.melrinia.cashdesk.android.rest.bean.web_server.WebServerKktType
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.KkmValidator
import com.melrinia.cashdesk.android.sdk.TerminalService
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.KkmUtils
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.parseConfigMap
import com.melrinia.cashdesk.android.utils.parseRestrictedConfigMap
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.melrinia.cashdesk.android.rest.bean.web_server.PaymentTerminalSetting
import retrofit2.Response

/**
 * Holds no mutable fields of its own: all state lives in the DAOs, Prefs and UserContext passed
 * in, so each call works on the tables and properties as they are at that moment.
 */
class DevicesRepository(
    internal val context: Context,
    private val userContext: UserContext,
    val displaySettingsDao: DisplaySettingsDao,
    internal val kkmSettingsDao: KkmSettingsDao,
    private val organizationPropertiesDao: OrganizationPropertiesDao,
    private val printersSettingsDao: PrinterSettingsDao,
    private val receiptsDao: ReceiptsDao,
    val scaleSettingsDao: ScaleSettingsDao,
    val scannerSettingsDao: ScannerSettingsDao,
    private val terminalSettingsDao: TerminalSettingsDao,
    internal val logInterceptor: Logger,
    private val prefs: Prefs,
    private val pluginsRepository: PluginsRepository,
    internal val backendApi: BackendApi,
    internal val kkmsApi: KkmsApi
) : KkmValidator {

    /**
     * Pure list helpers that need no instance; loadSortedTerminals and loadWebserverTerminals both
     * run their lists through pickSbpTerminal and then sortTerminals.
     */
    companion object {
        /**
         * Artifact id that marks SBP terminal rows. saveSbpTerminal writes it, and
         * insertTerminalModeK9TerminalConfig, loadWebserverTerminalConfig and
         * insertTerminalModePaymobTerminalConfig spell the same string out, so the companion
         * helpers match those rows too.
         */
        private const val SBP_ARTIFACT = "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp"

        /**
         * Prefers an SBP row tied to a workplace. For example, [sbpA(workplaceId = null),
         * sbpB(workplaceId = 7)] gives sbpB. With no workplace-bound row the first SBP row is
         * returned, and with no SBP row at all the result is null.
         */
        fun pickSbpTerminal(list: List<TerminalSettingEntity>): TerminalSettingEntity? {
            val sbp = list.filter { it.artifactId == SBP_ARTIFACT }
            return sbp.firstOrNull { it.workplaceId != null } ?: sbp.firstOrNull()
        }

        /**
         * When sbp is null, no SBP rows are removed, so several of them can stay in the result;
         * only the VALVOTRA reordering applies then.
         */
        fun sortTerminals(
            list: List<TerminalSettingEntity>,
            sbp: TerminalSettingEntity?
        ): List<TerminalSettingEntity> {
            // Every SBP entry is dropped and only the picked one is appended at the end. For
            // example, [VALVOTRA, pbf, sbpA, sbpB] with sbp = sbpB becomes [VALVOTRA, pbf, sbpB].
            val withoutSbp = if (sbp != null) list.filterNot { it.artifactId == SBP_ARTIFACT } else list
            val ordered = if (sbp != null) withoutSbp + sbp else withoutSbp
            // sortedBy is stable and false sorts before true, so VALVOTRA moves to the very end
            // while the rest keep their order. Continuing the example gives [pbf, sbpB, VALVOTRA].
            return ordered.sortedBy { it.artifactId == "VALVOTRA" }
        }
    }

    /**
     * Calls block until it returns without throwing, logging each failed attempt and waiting 2 s
     * before the next one. There is no attempt limit, so the loop ends only on success or when
     * cancellation makes delay throw.
     */
    internal suspend fun <T> retryUntilSuccess(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: Throwable) {
                // The counter exists only for the log line; it does not bound the loop.
                attempt++
                Log.w("WEBSERVER_LOG", "Попытка #$attempt не удалась: ${e.message}")
            }
            // The pause sits outside the try, so an exception from delay itself (cancellation)
            // leaves the loop rather than being counted as a failed attempt.
            delay(2000)
        }
    }
    /**
     * The connected register must be the one the setting was saved with: the same serial number,
     * when the setting holds one.
     */
    override fun isValid(setting: DeviceSetting, info: KkmInfo): Boolean {
        val saved = setting.info?.sn
        // A missing serial on either side passes. For example, a saved sn of null or an empty
        // kkmNumber gives true, a saved "123" against a connected "123" gives true, and "123"
        // against "456" gives false.
        return saved.isNullOrEmpty() || info.kkmNumber.isNullOrEmpty() || saved == info.kkmNumber
    }

    /**
     * Keeps one display row per organization: the organization's old rows are deleted first, then
     * the new row is inserted.
     */
    suspend fun saveDisplaySettings(
        organizationId: String,
        settingName: String,
        artifactId: String,
        vendorInfo: DeviceVendorInfo,
        onError: (String) -> Unit
    ): Boolean {
        return try {
            displaySettingsDao.deleteByOrganizationId(organizationId)

            val entity = DisplaySettingEntity(
                device = settingName,
                artifactId = artifactId,
                info = vendorInfo,
                organizationId = organizationId
            )
            displaySettingsDao.insert(entity)
            true
        } catch (e: Throwable) {
            onError(e.message!!)
            false
        }
    }

    /**
     * Registers the register with the backend first and writes the local row only after both
     * backend calls have returned data, then makes the new row the organization's default. Any
     * failure, including null settings, ends in onError and false.
     */
    suspend fun saveKkmSettings(
        context: UserContext,
        organizationId: String,
        settings: LinkedHashMap<String, String>?,
        artifactId: String,
        kkmInfoAnnotation: KkmInfo,
        onError: (String) -> Unit
    ): Boolean {
        // For an artifact id that contains "emulator", the number sent to the server and stored in
        // the row is the user context's device token rather than the connected register's
        // kkmNumber.
        val isEmulator = artifactId.contains("emulator")

        return try {
            // The server gets a copy, so the extra kktType and settings keys added for the fp
            // plugin never reach the settings map stored in the local row. A null settings map
            // throws here and is reported through onError.
            val serverConfig = LinkedHashMap<String, String>()
            serverConfig.putAll(settings!!)
            // For the fp artifact, the server config is marked FISCAL_PROCESSING and its settings
            // key takes the token value. A missing token throws, so nothing is registered.
            if (artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.fp") {
                serverConfig["kktType"] = "FISCAL_PROCESSING"
                serverConfig["settings"] = settings["token"]!!
            }
            val kkmNumber =
                if (isEmulator) context.getDeviceToken() else kkmInfoAnnotation.kkmNumber
            val appVersion = PlainUtils.getAppVersionName(this.context)
            // configuration carries serverConfig as JSON; organizationOgrn and sm are left null.
            val kkmInfo = KkmServerInfo(
                organizationId = organizationId,
                organizationOgrn = null,
                version = appVersion,
                sm = null,
                configuration = Gson().toJson(serverConfig),
                vendor = kkmInfoAnnotation.vendor,
                model = kkmInfoAnnotation.model,
                kkmNumber = kkmNumber,
                fsNumber = kkmInfoAnnotation.fiscalStorageNumber,
                fsEndDate = kkmInfoAnnotation.fnEndDate,
                regNumber = kkmInfoAnnotation.regNumber,
                connectionType = kkmInfoAnnotation.connectionType,
                organizationInn = kkmInfoAnnotation.organizationInn,
                ffdVersion = kkmInfoAnnotation.ffdVersion,
                application = this.context.getString(R.string.application)
            )
            // addKkm returns the new backend id, and getKkm then reads that record back for its
            // config and restrictedConfig. Null data from either call throws, so no local row is
            // written.
            val kktId = HttpUtils.safeApiCall { kkmsApi.addKkm(kkmInfo).await() }.data!!
            val serverInfo = HttpUtils.safeApiCall { kkmsApi.getKkm(kktId).await() }.data!!

            // lastCheck is set to now, which starts the 5-day window that applyDefaultKkm checks.
            val entity = KkmSettingEntity(
                id = kktId,
                artifactId = artifactId,
                isDefault = false,
                organizationId = organizationId,
                settings = settings,
                info = DeviceVendorInfo(
                    kkmInfoAnnotation.vendor.orEmpty(),
                    kkmInfoAnnotation.model,
                    kkmNumber
                ),
                lastCheck = System.currentTimeMillis(),
                config = serverInfo.config?.parseConfigMap(),
                restrictedConfig = serverInfo.restrictedConfig?.parseRestrictedConfigMap(),
                isWebServerMainKkm = false
            )

            // The row is inserted before setDefaultForOrganization is called with its id and
            // organization.
            kkmSettingsDao.insert(entity)
            kkmSettingsDao.setDefaultForOrganization(kktId, organizationId)
            true
        } catch (e: Throwable) {
            onError(e.message ?: e.toString())
            false
        }
    }

    /**
     * Unlike the display, scale and scanner saves, this one does not delete the organization's
     * earlier printer rows. The row is inserted under the caller's id with isDefault = false.
     */
    suspend fun savePrinterSettings(
        id: Long,
        organizationId: String,
        settings: LinkedHashMap<String, String>?,
        artifactId: String,
        vendorInfo: DeviceVendorInfo,
        onError: (String) -> Unit
    ): Boolean {
        return try {
            val entity = PrinterSettingEntity(
                id,
                artifactId,
                false,
                organizationId,
                settings,
                vendorInfo
            )
            printersSettingsDao.insert(entity)

            true
        } catch (e: Throwable) {
            onError(e.message!!)
            false
        }
    }

    /**
     * Keeps one scale row per organization by deleting the old rows before the insert; isAsync is
     * stored with the row.
     */
    suspend fun saveScaleSettings(
        organizationId: String,
        isAsync: Boolean,
        artifactId: String,
        settingName: String,
        vendorInfo: DeviceVendorInfo,
        onError: (String) -> Unit
    ): Boolean {
        return try {
            scaleSettingsDao.deleteByOrganization(organizationId)
            val entity = ScaleSettingEntity(
                artifactId = artifactId,
                isAsync = isAsync,
                device = settingName,
                info = vendorInfo,
                organizationId = organizationId
            )
            scaleSettingsDao.insert(entity)
            true
        } catch (e: Throwable) {
            onError(e.message!!)
            false
        }
    }

    /**
     * Same delete-then-insert rule as the scale save, keeping one scanner row per organization.
     */
    suspend fun saveScannerSettings(
        organizationId: String,
        settingName: String,
        artifactId: String,
        vendorInfo: DeviceVendorInfo,
        onError: (String) -> Unit
    ): Boolean {
        return try {
            scannerSettingsDao.deleteByOrganization(organizationId)
            val entity = ScannerSettingEntity(
                device = settingName,
                artifactId = artifactId,
                info = vendorInfo,
                organizationId = organizationId
            )
            scannerSettingsDao.insert(entity)
            true
        } catch (e: Throwable) {
            onError(e.message!!)
            false
        }
    }

    /**
     * Registers the terminal with the backend by name and serial before writing the local row. If
     * that call throws, nothing is stored and onError receives the message.
     */
    suspend fun saveTerminalSettings(
        id: Long,
        settingName: String,
        config: LinkedHashMap<String, String>?,
        artifactId: String,
        vendorInfo: DeviceVendorInfo,
        provider: CardTerminalProvider,
        printingType: PrintSlipType?,
        onError: (String) -> Unit
    ): Boolean {
        return try {
            val terminal = CardTerminal(
                name = settingName,
                serialNumber = vendorInfo.sn,
                terminalProvider = provider,
            )
            // The backend response is not used; only an exception from the call stops the save.
            HttpUtils.safeApiCall { backendApi.saveTerminal(terminal).await() }


            // slipType falls back to PrintSlipType.TWO when no printing type is given.
            val entity = TerminalSettingEntity(
                id = id,
                artifactId = artifactId,
                isDefault = false,
                organizationId = settingName,
                info = vendorInfo,
                settings = config?.toMutableMap(),
                slipType = printingType?: PrintSlipType.TWO,
                isWebServerMainTerminal = false
            )
            terminalSettingsDao.insert(entity)
            true
        } catch (e: Throwable) {
            onError(e.message!!)
            false
        }
    }

    /**
     * Returns without writing anything when either config or workplaceId is null. Otherwise the
     * row is tied to the workplace and written through upsertByWorkplace rather than a plain
     * insert.
     */
    suspend fun saveSbpTerminal(workplaceId: Long?, config: PluginConfiguration?) {
        val configuration = config ?: return
        val id = workplaceId ?: return
        val organizationId = userContext.requiredOrgId()
        // toMutableMap makes a copy, so the QR_TYPE and WORKPLACE_ID entries do not change the
        // caller's PluginConfiguration map.
        val settings = configuration.configuration.toMutableMap().apply {
            put("QR_TYPE", "Одноразовый QR")
            put("WORKPLACE_ID", id.toString())
        }
        // noWebserverTerminalMode takes the preference's value at save time;
        // loadTerminalModeTerminals filters on it.
        val entity = TerminalSettingEntity(
            artifactId = SBP_ARTIFACT,
            isDefault = false,
            organizationId = organizationId,
            settings = settings,
            info = DeviceVendorInfo(vendor = "СБП", model = "SBP"),
            noWebserverTerminalMode = prefs.getBoolean(BoolPref.NO_WEBSERVER_TERMINAL_MODE),
            workplaceId = id,
            isWebServerMainTerminal = false
        )
        terminalSettingsDao.upsertByWorkplace(entity)
    }

    /**
     * Выполняет настройки терминала
     */
    fun executeTerminalSetting(terminalSettingEntity: TerminalSettingEntity) {
        // The entity's settings must be non-null, or this line throws; toMap hands a read-only
        // copy to DeviceSetting.
        val settings = terminalSettingEntity.settings!!.toMap()
        val deviceSetting = DeviceSetting(
            terminalSettingEntity.id,
            terminalSettingEntity.info,
            terminalSettingEntity.artifactId,
            settings
        )
        // The outcome of the terminal call is not observed.
        TerminalService.initSession(deviceSetting, context)
    }

    /**
     * Replaces the organization's VALVOTRA property with the freshly loaded params. It adds the
     * VALVOTRA terminal row only when the params say valid = "true".
     */
    suspend fun addValvotraTerminalStub() {
        // Loading errors go to an empty callback, so they are dropped; a null result leaves
        // paramsMap empty.
        val paramsMap = HashMap<String, String>()
        val organizationId = userContext.requiredOrgId()
        pluginsRepository.loadConfiguration("VALVOTRA", organizationId) { }
            ?.let { params ->
                params.forEach { param ->
                    paramsMap[param.key] = param.value
                }
            }
        // The existing property is read before the emptiness check, but it is only used after that
        // check.
        val properties = organizationPropertiesDao.getProperty(
            userContext.requiredOrgId(),
            OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name
        )

        // With no params, nothing changes: the old property and any VALVOTRA terminal row stay as
        // they are.
        if (paramsMap.isEmpty()) return

        // The params are stored as a JSON object under the VALVOTRA_PLUGIN key.
        val property = OrganizationPropertyEntity(
            id = 0,
            organizationId = userContext.requiredOrgId(),
            propertyKey = OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name,
            value = paramsMap.toJson()
        )
        // The existing property is deleted first so that only one VALVOTRA property remains per
        // organization.
        if (properties != null) {
            organizationPropertiesDao.deleteProperty(userContext.requiredOrgId(), OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name)
        }
        organizationPropertiesDao.insert(property)

        // Only the exact string "true" adds the row. It takes fixed id -4 and
        // isWebServerMainTerminal = true, so loadWebserverTerminals lists it and sortTerminals
        // puts it last.
        if (paramsMap["valid"] == "true") {
            val terminal = TerminalSettingEntity(
                id = -4,
                artifactId = "VALVOTRA",
                isDefault = false,
                organizationId = null,
                settings = null,
                info = DeviceVendorInfo(
                    vendor = "Сервис «Подели»",
                    model = "VALVOTRA"
                ),
                isWebServerMainTerminal = true
            )
            terminalSettingsDao.insert(terminal)
        }
    }

    /**
     * Tells whether the default register may be used. Its last check must lie within 5 days, that
     * is 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, unless the app runs in webserver orders mode.
     * For example, a check six days old outside orders mode gives false and copies nothing.
     */
    fun applyDefaultKkm(defaultKkm: KkmSettingEntity, autoLoadKktFromWebserver: Boolean): Boolean {
        // lastCheck must be set on the row, or this line throws.
        val lastCheck = defaultKkm.lastCheck!!
        val isValid = lastCheck + 5L * 24L * 60 * 60 * 1000 >= System.currentTimeMillis();
        if (!isValid && !PlainUtils.isWebserverOrders()) return false
        // When autoLoadKktFromWebserver is false, the stored config is copied into the user
        // context's properties, its server properties and prefs; a null config adds nothing.
        if (!autoLoadKktFromWebserver) {
            userContext.getProperties().putAll(defaultKkm.config ?: emptyMap())
            userContext.getServerProperties().putAll(defaultKkm.config ?: emptyMap())
            prefs.putAll(defaultKkm.config ?: emptyMap())
        }
        return true
    }

    /**
     * Connects to the register, looks up its backend registration by serial number and stores it
     * as the default, webserver-main KKM row. No row is written if the connection, the lookup or
     * the returned kkmId fails; the lookup failure and a null kkmId are logged.
     */
    suspend fun createMainKkm(
        kkmService: KkmService,
        setting: DeviceSetting,
        organizationId: String?
    ) {
        var executedInfo: KkmInfo? = null
        // Suspends until createConnection's callback runs; each branch of the callback resumes the
        // coroutine, with the register info or with null.
        val info = suspendCancellableCoroutine<KkmInfo?> { cont ->
            kkmService.createConnection(setting, context) { _, kkmStatus, _ ->
                if (kkmStatus == KkmService.KkmStatus.CONNECTED) {
                    val result = kkmService.kkmInfo
                    // executedInfo is set only on CONNECTED, so it is null whenever info is null.
                    executedInfo = result
                    cont.resume(result)
                } else cont.resume(null)
            }
        }
        var response: KkmRegistrationInfo? = null
        val registered = executedInfo
        if (registered != null) {
            try {
                // A null kkmNumber throws inside the try, so it is logged like any other lookup
                // failure and leaves response null.
                response = HttpUtils.safeApiCall { backendApi.getKkmRegistration(registered.kkmNumber!!).await() }.data
            } catch (e: Exception) {
                val message = e.message
                if (message != null) logInterceptor.log(message, true)
            }
        }
        val kkmId = response?.kkmId
        if (kkmId == null) {
            logInterceptor.log("Ошибка добавления кассового ядра: KkmId == null", true)
            return
        }
        // lastCheck is set to now, so the new row starts inside applyDefaultKkm's 5-day window;
        // config and restrictedConfig stay null until filled elsewhere.
        val entity = KkmSettingEntity(
            id = kkmId,
            artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2",
            isDefault = true,
            organizationId = organizationId,
            settings = setting.settings,
            info = DeviceVendorInfo(
                vendor = info?.vendor ?: "1",
                model = info?.model,
                sn = info?.kkmNumber
            ),
            lastCheck = System.currentTimeMillis(),
            config = null,
            restrictedConfig = null,
            isWebServerMainKkm = true
        )
        kkmSettingsDao.insert(entity)
    }

    /**
     * Получает общий кассовый терминал
     */
    suspend fun getSharedKkmReceiver(organizationId: Long, storeId: String): SharedKkmReceiver? {
        return HttpUtils.safeApiCall {
            kkmsApi.getSharedKkmReceiver(storeId, organizationId).await()
        }.data
    }

    /**
     * Инициализация сессии ПОС
     */
    fun initDirectPosSession(terminalSettingEntity: TerminalSettingEntity) {
        // Builds the same DeviceSetting as executeTerminalSetting, and needs non-null settings for
        // the same reason.
        val settings = terminalSettingEntity.settings!!.toMap()
        val deviceSetting = DeviceSetting(
            terminalSettingEntity.id,
            terminalSettingEntity.info,
            terminalSettingEntity.artifactId,
            settings
        )
        TerminalService.initSession(deviceSetting, context)
    }
    /**
     * Makes sure a webserver-main KKM row exists and then connects a register. With no rows, or
     * none flagged main, createMainKkm registers one. A main row still carrying id -1 gets the
     * backend id found by its serial, and the organization's receipts with kkmId -1 are moved to
     * that id. As connectMainKkm is false, the method then connects the default KKM and returns.
     */
    suspend fun initWebServerCores(
        kkmService: KkmService,
        name: String?,
        isOrdersMode: Boolean
    ) {
        // This setting is only used when createMainKkm runs, as the connection target for the new
        // main row.
        val setting: DeviceSetting = KkmUtils.createKkmSetting(context)
        // Connecting to the web-server main KKM is switched off, the default KKM is connected instead
        val connectMainKkm = false
        val list = kkmSettingsDao.getAll()
        if (list.isEmpty()) {
            createMainKkm(kkmService, setting, name)
        } else {
            // Only the first row flagged isWebServerMainKkm is considered.
            val mainKkmEntity = list.firstOrNull { it.isWebServerMainKkm }
            if (mainKkmEntity == null) {
                createMainKkm(kkmService, setting, name)
            } else if (mainKkmEntity.id == -1L) {
                val sn = mainKkmEntity.info?.sn
                if (sn != null) {
                    try {
                        // Null data throws and ends in the catch below, so the -1 row stays and is
                        // only logged.
                        val registrationInfo = HttpUtils.safeApiCall { backendApi.getKkmBySn(sn).await() }.data!!
                        if (registrationInfo.kkmId == null) {
                            logInterceptor.log("Ошибка обновления кассового ядра: KkmId == null", true)
                        } else {
                            // The -1 row is deleted before its copy with the backend id is
                            // inserted, so one main row remains. The copy keeps every other field
                            // and sets isWebServerMainKkm to true.
                            kkmSettingsDao.deleteById(mainKkmEntity.id)
                            val entity = KkmSettingEntity(
                                registrationInfo.kkmId!!,
                                mainKkmEntity.artifactId,
                                mainKkmEntity.isDefault,
                                mainKkmEntity.organizationId,
                                mainKkmEntity.settings,
                                mainKkmEntity.info,
                                mainKkmEntity.lastCheck,
                                mainKkmEntity.config,
                                mainKkmEntity.restrictedConfig,
                                mainKkmEntity.description,
                                true
                            )
                            kkmSettingsDao.insert(entity)
                            // name is used as the organization key for the receipt lookup, as it
                            // is for the organizationId in createMainKkm.
                            if (name != null) {
                                // Receipts fiscalized with the placeholder kkmId -1 get the actual one
                                val receipts = receiptsDao.findReceiptsByOrganization(name)
                                    .filter { it.fiscalizationInfo?.kkmId == -1L }
                                receipts.forEach { receipt ->
                                    val updated = receipt.apply {
                                        // apply changes the receipt in place, so updated is the
                                        // same object, with a new kkmId and the current time as
                                        // changed.
                                        fiscalizationInfo = fiscalizationInfo?.copy(kkmId = registrationInfo.kkmId)
                                        changed = System.currentTimeMillis()
                                    }
                                    // Receipts that were already synced go back to READY so they
                                    // are sent again with the new kkmId. Every matched receipt
                                    // loses its syncId, whatever its status.
                                    if (updated.syncStatus == SyncStatus.SYNCED) {
                                        updated.syncStatus = SyncStatus.READY
                                    }
                                    updated.syncId = null
                                    receiptsDao.updateReceipt(updated)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.w("INIT", "Ошибка замены kkmId -1 на актуальный\n" + e.message)
                        logInterceptor.log("Ошибка замены kkmId -1 на актуальный\n" + e.message, true)
                    }
                }
            }
        }
        if (!connectMainKkm) {
            // With no default register for the current organization, the method returns without
            // connecting anything.
            val defaultKkm = loadDefaultKkm(
                userContext.requiredOrgId(),
                userContext.getBooleanProperty(BoolPref.USE_RANDOM_KKM)
            ) ?: return
            // If applyDefaultKkm refuses, for example for a row checked more than 5 days ago
            // outside orders mode, nothing is connected.
            if (!applyDefaultKkm(defaultKkm, isOrdersMode)) return
            suspendCancellableCoroutine<Unit> { cont ->
                val settings = defaultKkm.settings ?: emptyMap()
                // Map plus creates a new map, so the debug flag from resources reaches the
                // connection without being stored in the row.
                val settingsWithDebug = settings +
                    ("debug" to context.resources.getBoolean(R.bool.isDebug).toString())
                // The callback's arguments are ignored; the coroutine resumes whatever the
                // connection outcome.
                kkmService.createConnection(
                    DeviceSetting(defaultKkm.id, defaultKkm.info, defaultKkm.artifactId, settingsWithDebug),
                    context
                ) { cont.resume(Unit) }
            }
            return
        }
        val finalEntity = kkmSettingsDao.getAll().firstOrNull { it.isWebServerMainKkm }
        setting.id = finalEntity?.id
        setting.info = finalEntity?.info
        suspendCancellableCoroutine<Unit> { cont ->
            kkmService.createConnection(setting, context) { cont.resume(Unit) }
        }
    }
    /**
     * Replaces the terminal-mode rows: deleteNoWebserverMode runs first, then a PBF row and an SBP
     * row are inserted, both flagged noWebserverTerminalMode so that loadTerminalModeTerminals
     * returns them. The SBP row has no workplaceId, so pickSbpTerminal prefers a workplace-bound
     * SBP row over it.
     */
    suspend fun insertTerminalModeK9TerminalConfig() {
        terminalSettingsDao.deleteNoWebserverMode()
        terminalSettingsDao.insert(
            TerminalSettingEntity(
                artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.pbf",
                isDefault = false,
                organizationId = userContext.requiredOrgId(),
                settings = mutableMapOf(),
                info = DeviceVendorInfo(vendor = "PBF", model = "PBF"),
                noWebserverTerminalMode = true,
                isWebServerMainTerminal = false
            )
        )
        terminalSettingsDao.insert(
            TerminalSettingEntity(
                artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp",
                isDefault = false,
                organizationId = userContext.requiredOrgId(),
                settings = mutableMapOf(
                    "QR_TYPE" to "Одноразовый QR",
                    "TRADE_OBJECT_ID" to userContext.requiredToId()
                ),
                info = DeviceVendorInfo(vendor = "СБП", model = "SBP"),
                noWebserverTerminalMode = true,
                isWebServerMainTerminal = false
            )
        )
    }
    /**
     * These checks scan every KKM row regardless of organization, except isFpAddedForOrg, which
     * looks only at the given organization's rows.
     */
    suspend fun isAzurPosAdded() = kkmSettingsDao.getAll().any {
        it.artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.srra" }

    suspend fun isFpAddedForOrg(organizationId: String) =
        kkmSettingsDao.getByOrganizationId(organizationId).any {
            it.artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.fp" }


    suspend fun isFiscalProcessingAdded() = kkmSettingsDao.getAll().any {
            it.artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.fp" }

    suspend fun isIncotexAdded() = kkmSettingsDao.getAll().any {
            it.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.incotex" }

    suspend fun isMescheraAdded() = kkmSettingsDao.getAll().any {
            it.artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2" }

    suspend fun isSalutAdded() = kkmSettingsDao.getAll().any {
            it.artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.salut" }

    suspend fun isShtrichAdded() = kkmSettingsDao.getAll().any {
            it.artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.srra" }

    suspend fun isSunmiAdded() = kkmSettingsDao.getAll().any {
            it.artifactId == "com.melrinia.cashdesk.desktop.plugin.kkm.mspos" }

    /**
     * A single row is used whether or not it is flagged default. With several rows, the first
     * default one is returned, or null if none is flagged; an empty list gives null.
     */
    suspend fun loadDefaultKkm(organizationId: String, isOrdersMode: Boolean): KkmSettingEntity? {
        val list = kkmSettingsDao.getByOrganizationId(organizationId)
        return if (list.size == 1) {
            list[0]
        } else {
            list.firstOrNull { it.isDefault }
        }
    }

    /**
     * Throws NullPointerException when no row has this id; loadPrinter and loadTerminal behave the
     * same way.
     */
    suspend fun loadKkm(kkmId: Long): KkmSettingEntity {
        return kkmSettingsDao.getById(kkmId)!!
    }

    suspend fun loadPrinter(printerId: Long): PrinterSettingEntity {
        return printersSettingsDao.findById(printerId)!!
    }

    /**
     * Returns one row when there is only one printer or a default printer, and otherwise all
     * printers, so an empty list when there are none. For example, [a, b(default), c] gives [b],
     * while [a, c] gives [a, c].
     */
    suspend fun loadPrinters(organizationId: String): List<PrinterSettingEntity> {
        val list = printersSettingsDao.findByOrganization(organizationId)
        if (list.size == 1) return list
        val def = list.firstOrNull { it.isDefault }
        return if (def != null) listOf(def) else list
    }

    suspend fun loadTerminal(terminalId: Long): TerminalSettingEntity {
        return terminalSettingsDao.getById(terminalId)!!
    }

    /**
     * Same rule as loadPrinters: the single row, else the first default row, else every terminal
     * of the organization.
     */
    suspend fun loadTerminals(organizationId: String): List<TerminalSettingEntity> {
        val list = terminalSettingsDao.getByOrganization(organizationId)
        if (list.size == 1) return list
        val def = list.firstOrNull { it.isDefault }
        return if (def != null) listOf(def) else list
    }

    /** The current organization's payment terminals, by loadTerminals' rule. */
    suspend fun getPaymentTerminals(): List<TerminalSettingEntity> = loadTerminals(userContext.requiredOrgId())

    /**
     * Works across all organizations. A single row is returned as it is; otherwise SBP rows are
     * reduced to the picked one and VALVOTRA moves last.
     */
    suspend fun loadSortedTerminals(): List<TerminalSettingEntity> {
        val list = terminalSettingsDao.getAll()
        if (list.size == 1) return list
        val sbp = pickSbpTerminal(list)
        return sortTerminals(list, sbp)
    }

    /**
     * Reads the factory number from prefs, returning if it is absent, and fetches the terminal
     * config and the registration. It stores the registration's terminal id and inserts one row
     * per reported terminal type under fixed ids. Any exception is logged and stops the remaining
     * steps.
     */
    suspend fun loadWebserverTerminalConfig() {
        try {
            var webServerKktType: WebServerKktType
            // The build decides the requested type, and with it which of the PBF and DIRECTPOS
            // entries below produce rows.
            if (BuildUtils.isPayMob()) {
                webServerKktType = WebServerKktType.PAYMOB
            } else {
                webServerKktType = WebServerKktType.PBF
            }
            val factoryNumber = prefs.getString(StringPref.LOCAL_FACTORY_NUMBER) ?: return
            // The named argument call selects the private overload, which repeats the request each
            // second until the response is successful. An exception from the request ends the
            // retries and reaches the outer catch.
            val response = HttpUtils.safeApiCall { retryUntilSuccess(call = { backendApi.getTerminalConfig(factoryNumber, webServerKktType) }) }
            val terminalSettings = response.data!!
            val kkmRegInfo = HttpUtils.safeApiCall { retryUntilSuccess(call = { backendApi.getKkmRegistration(factoryNumber) }) }.data!!
            // The stored tid is what insertTerminalModePaymobTerminalConfig later puts into the
            // DirectPos row.
            prefs.setString(StringPref.TERMINAL_ID, kkmRegInfo.tid)

            // Stored webserver terminals all get isDefault = false, so defaults are cleared first.
            // Fixed negative ids mark them: -1 PBF, -2 DirectPos, -3 NSPK, and -4 for the VALVOTRA
            // stub.
            terminalSettingsDao.getAll().forEach { terminalSettingsDao.clearDefaultById(it.id) }
            val terminalSettingsMap = terminalSettings.terminalSettings
            // value is the per-type map sent by the backend; types other than the three handled
            // here add no row.
            for ((type, value) in terminalSettingsMap) {
                when (type) {
                    PaymentTerminalType.PBF -> {
                        // A PBF row is added only in non-PayMob builds, DIRECTPOS only in PayMob
                        // builds, and NSPK in both.
                        if (!BuildUtils.isPayMob()) {
                            terminalSettingsDao.insert(
                                TerminalSettingEntity(
                                    id = -1,
                                    artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.pbf",
                                    isDefault = false,
                                    organizationId = userContext.requiredOrgId(),
                                    settings = mutableMapOf(),
                                    info = DeviceVendorInfo(vendor = "PBF", model = "PBF"),
                                    isWebServerMainTerminal = true
                                )
                            )
                        }
                    }
                    // A missing value or terminal_id key throws, and the outer catch logs it; rows
                    // inserted before that point stay.
                    PaymentTerminalType.DIRECTPOS -> {
                        if (BuildUtils.isPayMob()) {
                            val directPosTerminal = TerminalSettingEntity(
                                id = -2,
                                artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.direct_pos",
                                isDefault = false,
                                organizationId = userContext.requiredOrgId(),
                                settings = mutableMapOf(
                                    "type" to "Платёжное ядро",
                                    "TERMINAL_ID" to value!!["terminal_id"]!!
                                ),
                                info = DeviceVendorInfo(vendor = "DirectPos", model = "PAYMOB"),
                                isWebServerMainTerminal = true
                            )
                            terminalSettingsDao.insert(directPosTerminal)
                            // The session starts right after the insert, with the same entity, so
                            // its settings are the non-null map built above.
                            initDirectPosSession(directPosTerminal)
                        }
                    }
                    // Requires trade_object_id in the backend value; without it the insert throws
                    // and the loop stops.
                    PaymentTerminalType.NSPK -> {
                        terminalSettingsDao.insert(
                            TerminalSettingEntity(
                                id = -3,
                                artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp",
                                isDefault = false,
                                organizationId = userContext.requiredOrgId(),
                                settings = mutableMapOf(
                                    "QR_TYPE" to "Одноразовый QR",
                                    "TRADE_OBJECT_ID" to value!!["trade_object_id"]!!
                                ),
                                info = DeviceVendorInfo(vendor = "СБП", model = "SBP"),
                                isWebServerMainTerminal = true
                            )
                        )
                    }
                    else -> {}
                }
            }
            // The VALVOTRA stub is added only in webserver orders mode.
            if (PlainUtils.isWebserverOrders()) {
                addValvotraTerminalStub()
            }
        } catch (e: Exception) {
            // Logs the error and prints the stack trace. The default flags have already been
            // cleared and earlier inserts stay in place.
            logInterceptor.log("Ошибка добавления терминала: ${e.message}", true)
            e.printStackTrace()
        }
    }

    suspend fun loadWebserverTerminals(): List<TerminalSettingEntity> {
        // Webserver terminals get the same SBP and VALVOTRA ordering as loadSortedTerminals.
        val list = terminalSettingsDao.getAll().filter { it.isWebServerMainTerminal }
        if (list.size == 1) return list
        val sbp = pickSbpTerminal(list)
        return sortTerminals(list, sbp)
    }



    /**
     * singleOrNull gives the only row. With no rows or several, the first default row is returned,
     * or null if none is flagged, whereas loadTerminals would return every row in that case.
     */
    suspend fun loadDefaultTerminal(): TerminalSettingEntity? {
        val terminals = terminalSettingsDao.getByOrganization(userContext.requiredOrgId())
        return terminals.singleOrNull() ?: terminals.find { it.isDefault }
    }


    /**
     * Covers all organizations; the rows come from insertTerminalModeK9TerminalConfig or from
     * saveSbpTerminal when the preference is set.
     */
    suspend fun loadTerminalModeTerminals() = terminalSettingsDao.getAll().filter { it.noWebserverTerminalMode }


    /**
     * Checks terminal rows of every organization.
     */
    suspend fun isSberCpsAdded(): Boolean {
        return terminalSettingsDao.getAll().any { it.artifactId == "com.melrinia.cashdesk.desktop.plugin.terminal.sberbank" }
    }


    /**
     * Deletes every terminal row, of any organization, one by one, and then inserts a DirectPos
     * row and an SBP row. The DirectPos session starts right after its insert.
     */
    suspend fun insertTerminalModePaymobTerminalConfig() {
        terminalSettingsDao.getAll().forEach { terminalSettingsDao.deleteById(it.id) }
        val directPos = TerminalSettingEntity(
            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.direct_pos",
            organizationId = userContext.requiredOrgId(),
            isDefault = true,
            // The terminal id comes from the stored registration (StringPref.TERMINAL_ID).
            settings = mutableMapOf("type" to "Платёжное ядро", "TERMINAL_ID" to prefs.getString(StringPref.TERMINAL_ID).orEmpty()),
            info = DeviceVendorInfo("DirectPos", "PAYMOB", null)
        )
        terminalSettingsDao.insert(directPos)
        initDirectPosSession(directPos)

        val sbp = TerminalSettingEntity(
            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp",
            organizationId = userContext.requiredOrgId(),
            isDefault = true,
            settings = mutableMapOf("QR_TYPE" to "Одноразовый QR", "TRADE_OBJECT_ID" to userContext.requiredToId()),
            info = DeviceVendorInfo("СБП", "SBP", null)
        )
        // Both rows are flagged default, so loadTerminals and loadDefaultTerminal return whichever
        // of them the DAO lists first.
        terminalSettingsDao.insert(sbp)
    }


    private suspend fun getRegistrationInfo(kkmId: String): Response<KkmRegistrationInfo> {
        // Suspends on the Deferred and returns the raw Response; unlike retryUntilSuccess, it
        // makes no success check.
        return backendApi.getRegistrationData(kkmId).await()
    }


    private suspend fun getTerminalConfig(kkmId: String, type: WebServerKktType): Response<PaymentTerminalSetting> {
        return backendApi.getTerminalConfig(kkmId, type).await()
    }


    suspend fun refreshKkmIp(callback: (String) -> Unit) {
        try {
            HttpUtils.safeApiCall {
                // Passes null for all three arguments of setKkmIp; the callback runs only on
                // failure, with the exception's message.
                kkmsApi.setKkmIp(null, null, null).await()
            }
        } catch (e: Throwable) {
            callback(e.message!!)
        }
    }

    /**
     * Repeats the backend call until it answers with success, a second apart; an exception of the
     * call itself ends the retries.
     */
    private suspend fun <T> retryUntilSuccess(call: () -> Deferred<Response<T>>): Response<T> {
        while (true) {
            // call() is invoked again on each pass, so each attempt sends a fresh request rather
            // than awaiting the same Deferred twice.
            val response = call().await()
            if (response.isSuccessful) return response
            // The wait is a fixed 1 s with no attempt limit, so an answer that is never successful
            // keeps the caller suspended until it is cancelled.
            delay(1000L)
        }
    }
}
