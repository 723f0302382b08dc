/*
 * Prepares and launches one terminal payment or revert. run first picks what is being paid: an
 * existing receipt, with its linked online order if it has one, or an online order on its own. It
 * then fills the view model's shared orderCache with the terminal's stored settings plus entries
 * for the matching terminal artifact, and passes that map to TerminalService.execute. The outcome
 * comes back through callbacks that hold the same Ref holders for the receipt, online order and
 * trade object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.app.Activity
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.TerminalCallbacks
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.plugins.ParamInfo
import com.melrinia.cashdesk.android.core.plugins.PayMeToken
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.TerminalService
import com.melrinia.cashdesk.android.utils.PlainUtils
import kotlin.jvm.internal.Ref

/**
 * Builds the key/value settings for the terminal plugin in the view model's orderCache, then
 * starts the payment (or the revert) through TerminalService.
 */
class StartPaymentRoutine(
    private val viewModel: CardPaymentViewModel,
    private val terminalSetting: TerminalSettingEntity,
    private val activity: Activity,
    private val flag: Boolean,
    private val requestTag: String
) {
    /**
     * The call is suspending because it reads several repositories in turn. It can return early,
     * before execute, when a configuration check fails or the loading flag is set after a plugin
     * request. If receiptId is null, orderId must be set, or the orderId!! call throws.
     */
    suspend fun run() {
        // The logo is loaded before any payment data so that the bound view can show it while the
        // later requests run.
        viewModel.viewData.image = TerminalService.loadLogo(terminalSetting.artifactId)
        viewModel.viewData.notifyPropertyChanged(262)

        // The call throws a NullPointerException if no current organization is selected.
        val currentOrgId: String = viewModel.userContext.currentOrganization!!
        val organization: OrganizationEntity = viewModel.organizationRepository.loadOrganization(currentOrgId)
        val onlineOrderContainer: OnlineOrderContainer?
        var receiptContainer: ReceiptContainerEntity? = null
        // When receiptId is null, the code pays an online order found by orderId. Otherwise it
        // loads the receipt and, if onlineOrderId is set, that receipt's online order.
        val terminalRecordId: Long? = viewModel.receiptId

        if (terminalRecordId == null) {
            // orderId is a string, and toLong throws NumberFormatException if it is not numeric.
            onlineOrderContainer = viewModel.onlineOrdersRepository.load(viewModel.orderId!!.toLong())
        } else {
            receiptContainer = viewModel.receiptsRepository.loadReceipt(terminalRecordId)
            onlineOrderContainer = if (receiptContainer.onlineOrderId != null)
                viewModel.onlineOrdersRepository.load(receiptContainer.onlineOrderId!!) else null
            // The receipt takes the view model's processing value in its sbp field before the
            // plugin runs.
            receiptContainer.receipt.sbp = viewModel.processing
        }

        // A retail receipt with no online order is paid at the cashier's trade object.
        val tradeObjectUUID: String = onlineOrderContainer?.onlineOrder?.tradeObjectId ?: viewModel.userContext.currentTradeOject!!
        // The lookup may return null, and a null trade object is still handed on through
        // tradeObjectRef.
        val tradeObject: TradeObjectEntity? = viewModel.tradeObjectRepository.getTradeObject(tradeObjectUUID)
        val orderCache = viewModel.orderCache
        // putAll does not clear orderCache, so keys left from an earlier run stay. Stored settings
        // overwrite keys with the same name, and the put calls below overwrite the stored
        // settings.
        orderCache.putAll(terminalSetting.settings ?: emptyMap())

        // When an online order is paid without a receipt, receiptContainer is null and the
        // template gives the text "null".
        orderCache.put("PRINT_RECEIPT", "${receiptContainer?.receipt?.printFlag}")
        orderCache.put("debug", "${viewModel.context.resources.getBoolean(R.bool.isDebug)}")

        // artifactId selects at most one branch. Other artifacts get only the stored settings plus
        // PRINT_RECEIPT and debug.
        if (TerminalUtils.isSberbankSbp(terminalSetting.artifactId)) {
            val map: HashMap<String, String> = HashMap<String, String>()
            val readInfo: List<ParamInfo>? = viewModel.pluginsRepository.loadConfiguration(
                "com.melrinia.cashdesk.desktop.plugin.terminal.sberbank_qr_2",
                currentOrgId,
                CardPaymentErrorLogCallback(viewModel)
            )
            // map is used only for its side effect. A null configuration leaves the map empty, and
            // for duplicate keys the last value wins.
            readInfo?.map { map.put(it.key, it.value) }
            orderCache.put("sbp_configuration", map.toJson()!!)

        } else if (TerminalUtils.isPayMeSoftpos(terminalSetting.artifactId)) {
            // PAYMOB_LOGIN must be present in the terminal settings, or the !! call throws.
            val token: PayMeToken? = viewModel.pluginsRepository.loadPayMeSoftposKey(orderCache["PAYMOB_LOGIN"]!!, viewModel.userContext.currentOrganization!!, TokenInfoErrorCallback(viewModel))
            // If the loading flag is set once the key request returns, the run stops without
            // starting a payment.
            if (viewModel.viewData.loading) return
            // A null token at this point throws a NullPointerException.
            orderCache.put("PAYMOB_TOKEN", token?.token!!)
        } else if (TerminalUtils.isNspkSbp(terminalSetting.artifactId)) {
            val userContext: UserContext = viewModel.userContext
            orderCache.put("ACCESS_TOKEN", userContext.accessToken!!)
        } else if (TerminalUtils.isSolar(terminalSetting.artifactId)){
            var mSpbConfiguration: Map<String, Any?>?
            val userContext: UserContext = viewModel.userContext
            // The default KKM's restrictedConfig is used first. The plugins repository is asked
            // only when that value is null.
            val kkmSetting: KkmSettingEntity? = viewModel.devicesRepository.loadDefaultKkm(userContext.requiredOrgId(), false)
            mSpbConfiguration = kkmSetting?.restrictedConfig

            if (mSpbConfiguration == null) {
                mSpbConfiguration = viewModel.pluginsRepository.loadSpbKeyConfig(userContext.currentOrganization!!, SbpConfigErrorCallback(viewModel))
            }

            if (viewModel.viewData.loading) return

            // The four connection fields must all be non-empty. If any is missing, the run reports
            // an error, sets loading, and never reaches execute.
            if (PlainUtils.isNullOrEmpty(mSpbConfiguration?.get("url")) || PlainUtils.isNullOrEmpty(
                    mSpbConfiguration?.get("terminalId")
                ) || PlainUtils.isNullOrEmpty(mSpbConfiguration?.get("system")) || PlainUtils.isNullOrEmpty(
                    mSpbConfiguration?.get("password")
                )
            ) {
                viewModel.onPaymentError("Неполная конфигурация. Обратитесь в банк.")
                viewModel.viewData.setLoading(true)
                return
            }

            // The server key and client key are checked separately so that the error message names
            // which key is missing.
            if (PlainUtils.isNullOrEmpty(mSpbConfiguration?.get("server_key"))) {
                viewModel.onPaymentError("В конфигурации отсутствует серверный ключ")
                viewModel.viewData.setLoading(true)
                return
            }

            if (PlainUtils.isNullOrEmpty(mSpbConfiguration?.get("client_key"))) {
                viewModel.onPaymentError("В конфигурации отсутствует клиентский ключ")
                viewModel.viewData.setLoading(true)
                return
            }

            val organizationName: String = organization.name.orEmpty()
            // The whole configuration is sent to the plugin as a JSON string, together with the
            // organization name; a null name becomes an empty string.
            val spbConfigurationJson: String = mSpbConfiguration.toJson()!!
            orderCache.put("organizationName", organizationName);
            orderCache.put("SOLAR_CONFIG", spbConfigurationJson);
        } else if (TerminalUtils.isRaiffeisenSbp(terminalSetting.artifactId)) {
            // A missing KKM number is sent as an empty string rather than left out.
            val kkmNumber: String = viewModel.kkmNumber ?: ""
            orderCache.put("KKM_NUMBER", kkmNumber);

            // Each preference is stored as the text "true" or "false".
            orderCache.put("raif_trade_object_name", viewModel.pref.getBoolean(BoolPref.RAIF_TRADE_OBJECT_NAME).toString())
            orderCache.put("raif_payment_method", viewModel.pref.getBoolean(BoolPref.RAIF_PAYMENT_METHOD).toString())
            orderCache.put("raif_vendor", viewModel.pref.getBoolean(BoolPref.RAIF_VENDOR).toString())
            orderCache.put("raif_payment_date", viewModel.pref.getBoolean(BoolPref.RAIF_PAYMENT_DATE).toString())
            orderCache.put("raif_order_name", viewModel.pref.getBoolean(BoolPref.RAIF_ORDER_NAME).toString())
            orderCache.put("raif_kkt_factory_number", viewModel.pref.getBoolean(BoolPref.RAIF_KKT_FACTORY_NUMBER).toString())
        }

        // Hand the collected settings over to the terminal plugin; its outcome comes back to the
        // view model through the callbacks.
        val receiptRef = Ref.ObjectRef<ReceiptContainerEntity?>().apply { element = receiptContainer }
        // CardPaymentAction and CardPaymentResultCallback receive the same Ref instances. If
        // either one replaces an element, the other sees the new value.
        val onlineOrderRef = Ref.ObjectRef<OnlineOrderContainer?>().apply { element = onlineOrderContainer }
        val tradeObjectRef = Ref.ObjectRef<TradeObjectEntity?>().apply { element = tradeObject }
        // DeviceSetting carries the filled orderCache to the plugin. payment_type_choice is read
        // from the raw stored settings and is null when that key is absent.
        TerminalService.execute(
            DeviceSetting(terminalSetting.id, terminalSetting.info, terminalSetting.artifactId, orderCache),
            viewModel.context,
            CardPaymentAction(
                viewModel, receiptRef, onlineOrderRef, terminalSetting, viewModel.revert,
                terminalSetting.settings?.get("payment_type_choice"), tradeObjectRef
            ),
            CardPaymentErrorCallback(viewModel),
            TerminalCallbacks(
                CardPaymentResultCallback(viewModel, receiptRef, onlineOrderRef, terminalSetting),
                CardPaymentErrorCallback(viewModel),
                CardPaymentMessageCallback(viewModel),
                CardPaymentQrCallback(viewModel, terminalSetting)
            )
        )
    }
}
