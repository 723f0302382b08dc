package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.bean.web_server.KkmRegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.web_server.PaymentTerminalSetting
import com.melrinia.cashdesk.android.rest.bean.web_server.WebServerKktType
import com.melrinia.cashdesk.android.utils.HttpUtils
import retrofit2.Response

class DevicesRepository(
        private val userContext: UserContext,
        private val kkmsApi: KkmsApi,
        private val backendApi: BackendApi,
        private val terminalSettingsDao: TerminalSettingsDao

) {

    suspend fun loadDefaultTerminal(): TerminalSettingEntity? {
        val terminals = terminalSettingsDao.getTerminals(null)
        // A lone terminal is returned even if it is not flagged default. With several, the first
        // flagged default wins. Returns null when there are none or none is flagged.
        return terminals.singleOrNull() ?: terminals.find { it.isDefault }
    }

    suspend fun loadTerminalModeTerminals() = queryTerminalModeTerminals()

    suspend fun isSberCpsAdded(): Boolean {
        // Exact artifact id match over every stored setting.
        return terminalSettingsDao.getAll().any { it.artifactId == "com.melrinia.cashdesk.desktop.plugin.terminal.sberbank" }
    }

    suspend fun insertTerminalModePaymobTerminalConfig() {
        // All stored settings are cleared first, so this pair replaces any prior terminal
        // configuration.
        terminalSettingsDao.clear()
        val directPos = TerminalSettingEntity(
            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.direct_pos",
            isUndefTerminal = false,
            orgId = userContext.requiredOrgId(),
            isDefault = true,
            isDeleted = false,
            config = mutableMapOf("type" to "Платёжное ядро", "TERMINAL_ID" to null),
            vendorInfo = DeviceVendorInfo("DirectPos", "PAYMOB", null)
        )
        terminalSettingsDao.insert(directPos)
        // Runs only after the entry has been inserted.
        initDirectPosSession(directPos)

        // Flagged default like the direct_pos entry, so two stored entries carry isDefault.
        val sbp = TerminalSettingEntity(
            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp",
            isUndefTerminal = false,
            orgId = userContext.requiredOrgId(),
            isDefault = true,
            isDeleted = false,
            config = mutableMapOf("QR_TYPE" to "Одноразовый QR", "TRADE_OBJECT_ID" to userContext.requiredToId()),
            vendorInfo = DeviceVendorInfo("СБП", "SBP", null)
        )
        terminalSettingsDao.insert(sbp)
    }

    private suspend fun getRegistrationInfo(kkmId: String): Response<KkmRegistrationInfo> {
        return backendApi.getRegistrationData(kkmId).await()
    }

    private suspend fun getTerminalConfig(kkmId: String, type: WebServerKktType): Response<PaymentTerminalSetting> {
        return backendApi.getTerminalConfig(kkmId, type).await()
    }

    /**
     * The callback runs only on failure, with the exception message. Nothing is rethrown.
     */
    suspend fun refreshKkmIp(callback: (String) -> Unit) {
        try {
            HttpUtils.safeApiCall {
                kkmsApi.setKkmIp(null, null, null).await()
            }
        } catch (e: Throwable) {
            callback(e.message!!)
        }
    }

}
