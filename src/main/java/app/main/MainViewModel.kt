/*
 * Runs the cash desk's main screen state: it starts the KKM, scanner and scale services and,
 * through java.util.Timer threads, keeps syncing receipts and sessions, reloading the organization
 * and posting an online heartbeat. Results reach the UI through LiveData events, while the
 * online-order flows move the user by calling a NavController directly. The printers list is
 * filled asynchronously by reloadPrinters, and the print methods read it, so they must run after
 * that load has finished. The timers and services started in init are cancelled or stopped in
 * onCleared. The companion holds static helpers for automatic shift closing and the payment-type
 * shift report.
 */
package app.main

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.base.BaseViewModel
import app.base.Event
import app.base.SingleLiveEvent
import app.logging.Logger
import app.prefs.AppPreferences
import app.receipt.util.ReceiptUtils
import app.receipt.util.ShiftReports
import app.receipts.retail.ReceiptsUiState
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.KktOperationsRepository
import app.repository.NotificationRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.SoldMarkCodesRepository
import app.repository.TradeObjectRepository
import app.repository.UtmRepository
import app.repository.WorkplaceRepository
import app.screen.ScreenContentRepository
import app.server.ServerController
import app.server.ServerEventsSource
import app.util.setValueSafe
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.sdk.ScaleService
import com.melrinia.cashdesk.android.sdk.ScannerService
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import com.melrinia.cashdesk.android.utils.formatScanResult
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainViewModel(
    private val context: Context,
    val userContext: UserContext,
    private val devicesRepository: DevicesRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val receiptSessionsRepository: ReceiptSessionsRepository,
    private val organizationRepository: OrganizationRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    tradeObjectRepository: TradeObjectRepository,
    private val workplaceRepository: WorkplaceRepository,
    private val crptRepository: CrptRepository,
    private val notificationRepository: NotificationRepository,
    utmRepository: UtmRepository,
    private val prefs: AppPreferences,
    private val logger: Logger,
    private val serverController: ServerController,
    serverEventsSource: ServerEventsSource,
    screenContentRepository: ScreenContentRepository,
    private val kktOperationsRepository: KktOperationsRepository,
    soldMarkCodesRepository: SoldMarkCodesRepository
) : BaseViewModel() {
    /**
     * Each java.util.Timer owns one background thread, so the timer tasks below never run on the
     * main thread; all of them are cancelled in onCleared.
     */
    private val syncTimer = Timer()
    private val organizationTimer = Timer()
    private val heartbeatTimer = Timer()

    /**
     * Only one pending session-close alarm is kept: scheduleSessionCloseAlarm cancels the task
     * held in sessionCloseTask before it schedules a new one.
     */
    private val sessionCloseTimer = Timer()
    private var sessionCloseTask: TimerTask? = null

    /**
     * Assigned only inside the coroutine started by reloadPrinters; reading it before that
     * coroutine finishes throws UninitializedPropertyAccessException.
     */
    lateinit var printers: List<PrinterSettingEntity>
    lateinit var displays: List<DisplaySettingEntity>
    var scanners: List<ScannerSettingEntity>? = null
    var scales: List<ScaleSettingEntity>? = null

    val refreshEvent = MutableLiveData<Event<Any>>()
    val tasks = MutableLiveData<Event<Any>>()

    val updateEvent = MutableLiveData<Event<Any>>()
    val onlineStatus = MutableLiveData<Event<Boolean>>()

    val sessionCloseMessage = MutableLiveData<Event<String>>()

    val navigateBackEvent = MutableLiveData<Event<Any>>()

    val progressEvent = MutableLiveData<Event<Int>>()
    val messageEvent = MutableLiveData<Event<String>>()

    val receipts = MutableLiveData<List<ReceiptContainerEntity>>()
    val state = MutableLiveData<ReceiptsUiState>()
    val receiptTypeEvent = MutableLiveData<Event<ReceiptType>>()
    val kkmSettingEvent = MutableLiveData<Event<KkmSettingEntity>>()
    val scanResult = SingleLiveEvent<String>()
    val scanStatus = SingleLiveEvent<String>()

    /**
     * Shared by the sync and organization timers. The lock is held only while a coroutine is
     * launched; the repository calls inside run after it has been released.
     */
    private val lock = Any()

    init {
        // Each service started here has a matching stopService call in onCleared.
        KkmService.startService(context)
        ScannerService.startService(context)
        ScaleService.startService(context)

        // The task starts at once and then repeats every 30,000 ms with fixed delay. It hands the
        // work to viewModelScope, so the suspend repository calls run as coroutines rather than
        // blocking the timer thread.
        syncTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    viewModelScope.launch {
                        val orgId = userContext.requiredOrgId()
                        receiptsRepository.syncReceipts(orgId)
                        receiptSessionsRepository.syncSessions()
                    }
                }
            }
        }, 0L, TimeUnit.SECONDS.toMillis(30))

        // Reloads the organization every 5,000 ms, beginning immediately.
        organizationTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    viewModelScope.launch {
                        organizationRepository.loadOrganization(userContext)
                    }
                }
            }
        }, 0L, TimeUnit.SECONDS.toMillis(5))

        heartbeatTimer.schedule(object : TimerTask() {
            override fun run() {
                // postValue is used because this runs on the timer thread, and LiveData.setValue
                // may only be called from the main thread.
                onlineStatus.postValue(Event(true))
            }
        }, 0L, TimeUnit.SECONDS.toMillis(5))

        // The printer load runs as its own coroutine; the constructor does not wait for it to
        // finish.
        reloadPrinters()
        viewModelScope.launch {
            applyWorkplaceProperties()
        }
        // The collection lasts for the whole lifetime of viewModelScope and ends only when the
        // ViewModel is cleared.
        viewModelScope.launch {
            crptRepository.messageFlow.collect { message ->
                setValueSafe(message, messageEvent)
            }
        }
    }

    /**
     * After Timer.cancel a timer cannot schedule again, so the view model cannot restart these
     * tasks once cleared. The Shtrih background service is stopped with a plain Intent, while the
     * others go through their own stopService helpers.
     */
    override fun onCleared() {
        super.onCleared()
        syncTimer.cancel()
        organizationTimer.cancel()
        heartbeatTimer.cancel()
        sessionCloseTimer.cancel()
        KkmService.stopService(context)
        ScannerService.stopService(context)
        context.stopService(Intent(context, ShtrihBackgroundService::class.java))
        serverController.scope.cancel()
        ScaleService.stopService(context)
    }

    fun reloadPrinters() {
        viewModelScope.launch {
            // Throws NullPointerException inside the coroutine when no current organization is
            // set.
            printers = devicesRepository.getPrinters(userContext.currentOrganization!!)
        }
    }

    fun emitRefresh() = refreshEvent.postValue(Event(Any()))

    /**
     * Sends the document to every printer in the list, one PrinterService.execute call per
     * printer. Null driver settings become an empty map. Errors are forwarded to the optional
     * callback, so a null callback drops them. The context parameter shadows the constructor's
     * context here.
     */
    fun printToAllPrinters(
        document: PrintDocument,
        context: Context,
        callback: ((error: Throwable, deviceInfo: String) -> Unit)?
    ) {
        for (p in printers) {
            val params = p.settings ?: emptyMap()
            PrinterService.execute(
                DeviceSetting(p.id, p.info, p.artifactId, params),
                context,
                { connection -> connection.print(document) },
                { error, dump -> callback?.invoke(error, dump) }
            )
        }
    }

    /**
     * Works like printToAllPrinters, except that the connection call depends on the printer's
     * artifactId. Three driver IDs use printWithTemplate, and every other printer gets plain
     * print.
     */
    fun printToPrintersWithEntity(
        document: PrintDocument,
        context: Context,
        callback: ((error: Throwable, deviceInfo: String) -> Unit)?
    ) {
        for (p in printers) {
            val params = p.settings ?: emptyMap()
            PrinterService.execute(
                DeviceSetting(p.id, p.info, p.artifactId, params),
                context,
                { connection ->
                    // These drivers print through their own templates
                    if (p.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.mspos"
                        || p.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.salut"
                        || p.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.shtrich"
                    ) connection.printWithTemplate(document) else connection.print(document)
                },
                { error, dump -> callback?.invoke(error, dump) }
            )
        }
    }

    /**
     * The alarm preference is read as a whole number of hours after the session opened. With the
     * session opened at T and the alarm set to "12", the task fires at T + 43,200,000 ms. A text
     * that is not a number makes toLong throw NumberFormatException.
     */
    fun scheduleSessionCloseAlarm(sessionOpenTime: Long?) {
        sessionCloseTask?.cancel()
        // purge drops the cancelled task from the timer queue. This runs even when no new alarm is
        // scheduled, so a null open time or a blank preference still clears the old alarm.
        sessionCloseTimer.purge()
        val alarm = userContext.getStringProperty(StringPref.SESSION_CLOSE_TIME_ALARM)
        if (null != sessionOpenTime && !alarm.isBlank()) {
            val hoursToMillis = (sessionOpenTime + TimeUnit.HOURS.toMillis(alarm.toLong()))
            val now = Calendar.getInstance().timeInMillis
            val delaySessionToClose = hoursToMillis - now
            // Timer.schedule rejects a negative delay, so a deadline that has already passed is
            // clamped to 0 and the alarm fires at once.
            sessionCloseTimer.schedule(object : TimerTask() {
                override fun run() {
                    // The same message is posted to both the general error stream and the
                    // dedicated session-close stream, so observers of either one see it.
                    context.getString(R.string.dialog_session_close).apply {
                        setValueSafe(this, errorEvent)
                        setValueSafe(this, sessionCloseMessage)
                    }
                }
            }.also { sessionCloseTask = it }, if (delaySessionToClose <= 0L) 0L else delaySessionToClose)
        }
    }

    /**
     * Connects only the first scanner setting stored for the organization. When none exists, the
     * coroutine returns and no connection is made.
     */
    fun connectDefaultScanner(scannerService: ScannerService) {
        viewModelScope.launch {
            val entity = devicesRepository.scannerSettingDao.getAll(userContext.requiredOrgId()).firstOrNull()
                ?: return@launch
            val settings = ScannerSettings(entity.device, entity.artifactId)
            scannerService.createConnection(settings, context) { result ->
                if (scanResult.hasActiveObservers()) {
                    scanResult.postValue(result.formatScanResult())
                }
            }
        }
    }

    /**
     * Returns true only when a workplace exists and its template map is non-empty. The converted
     * properties then go to three places: the in-memory user properties, the server properties and
     * the saved preferences. A missing workplace or an empty map changes nothing and returns
     * false.
     */
    suspend fun applyWorkplaceProperties(): Boolean {
        var applied = false
        workplaceRepository.getWorkplace(userContext.currentOrganization!!)?.apply {
            if (templateValueMap.isNotEmpty()) {
                val props = ReceiptUtils.convertSettingsMap(templateValueMap)
                userContext.properties.putAll(props)
                userContext.serverProperties.putAll(props)
                prefs.saveProperties(props)
                applied = true
            }
        }

        return applied
    }

    /**
     * Checks run in a fixed order, and the first match ends the coroutine. Items needing a
     * mark-code scan go to the scan screen first. Next, an existing token plus mark validation
     * plus mark codes in the receipt lead to the OISM check. Only otherwise is the receipt closed
     * and synced here.
     */
    fun resumeGiveOrderProcess(orderId: Long, navigationController: NavController, kkmService: KkmService) {
        viewModelScope.launch {
            try {
                val order = onlineOrdersRepository.getOrder(orderId)
                if (order.onlineOrderItems.any { it.needMarcCodeScan() }) {
                    navigationController.navigate(
                        R.id.action_global_to_markCodeScanFragment,
                        bundleOf("orderId" to orderId, "orderAction" to OrderAction.GIVE_ORDER)
                    )
                    return@launch
                }
                // The receipt is created only after the scan check, so an order that still needs
                // scanning gets no receipt yet.
                val receipt = receiptsRepository.createReceiptFromOrder(orderId, userContext, null, prefs)
                val token = crptRepository.getAuthData(userContext.requiredOrgId())["token"]
                if (!token.isNullOrEmpty()
                    && receipt.receipt.showMarksValidation(kkmService.isFp, true)
                    && ReceiptUtils.getMarkCodes(receipt).isNotEmpty()
                ) {
                    navigationController.popBackStack(R.id.onlineOrderFragment, false)
                    navigationController.navigate(
                        R.id.action_global_to_oismCheckFragment,
                        bundleOf(
                            "id" to receipt.id,
                            "orderId" to orderId.toString(),
                            "revert" to false,
                            "cancel" to false,
                            "isCheckInOnlineMode" to true,
                            "isRetailProcess" to false,
                            "oism_disabled" to true,
                            "cz_disabled" to false,
                            "orderAction" to OrderAction.GIVE_ORDER.name
                        )
                    )
                    return@launch
                }
                val now = System.currentTimeMillis()
                // The receipt is marked as fiscalized without any call to the fiscal device:
                // status SUCCESS, session number 0, "0" fiscal fields, the current time and the
                // receipt total.
                receipt.fiscalizationInfo = FiscalizationInfo(
                    OperationStatus.SUCCESS,
                    sessionNumber = 0L,
                    receiptId = receipt.id,
                    fiscalInfo = FiscalInfo(ReceiptType.SALE, "0", "0", "0", now, receipt.receipt.total),
                    deviceVendorInfo = DeviceVendorInfo("-", "-", "-")
                )
                receipt.status = ReceiptStatus.CLOSED
                receipt.changed = now
                // The plus operator builds a new list with the added entry, which then replaces
                // the receipt's history list.
                receipt.receiptHistory = receipt.receiptHistory + ReceiptHistory(
                    deviceToken = userContext.deviceToken,
                    actionType = ReceiptActionType.CREATE,
                    date = System.currentTimeMillis(),
                    comment = "Выдача чека",
                    userName = userContext.fio()
                )
                // READY is set before saving, so the stored copy already carries that status when
                // syncReceipt runs.
                receipt.syncStatus = SyncStatus.READY
                receiptsRepository.saveReceipt(receipt)
                receiptsRepository.syncReceipt(receipt, null, null)
                navigationController.popBackStack(R.id.onlineOrderFragment, true)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the repositories or from navigation ends up here and is shown
                // through errorEvent, falling back to toString when there is no message.
                errorEvent.postValue(Event(e.message ?: e.toString()))
            }
        }
    }

    /**
     * Works in stages, and each stage may navigate away and stop. First mark-code scanning, then
     * cash marking, then card or SBP refunds, then unpaid payments, then the OISM check, and
     * finally fiscalization or a direct completeReturn.
     */
    fun resumeReturnPaymentProcess(
        orderId: Long,
        navigationController: NavController,
        kkmService: KkmService,
        paymentId: Long?,
        orderAction: OrderAction?
    ) {
        viewModelScope.launch {
            try {
                val order = onlineOrdersRepository.getOrder(orderId)
                val payment = order.onlineOrderPayments?.firstOrNull { it.id == paymentId }
                if (order.onlineOrderItems.any { it.needMarcCodeScan() }) {
                    navigationController.navigate(
                        R.id.action_global_to_markCodeScanFragment,
                        bundleOf(
                            "orderId" to orderId,
                            "orderAction" to orderAction,
                            "orderPaymentId" to paymentId?.toString()
                        )
                    )
                    return@launch
                }
                var cashPaid = false
                val cashPayment = order.onlineOrderPayments?.firstOrNull {
                    it.id == paymentId && it.paymentMethod == OnlineOrderPaymentMethod.CASH
                }
                // If the selected payment is cash, every cash payment on the order is marked
                // completed, not only the selected one. For example, with cash payments 1 and 2
                // and paymentId 1, both are completed.
                if (cashPayment != null) {
                    if (!order.onlineOrderPayments.isNullOrEmpty()) {
                        order.onlineOrderPayments!!.map {
                            if (it.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                                it.paymentCompleted = true
                                cashPaid = true
                            }
                        }
                    }
                }
                // The order is updated only when at least one cash payment was marked, and the
                // change is saved before any later navigation.
                if (cashPaid) {
                    order.hasPayment = true
                    onlineOrdersRepository.updateOrder(order, true)
                }
                // An incomplete card or SBP payment needs a terminal for the refund, which opens
                // the card payment screen as a SALE_RETURN with revert set. Without any terminal
                // the user gets an error and the flow stops.
                if (payment != null
                    && (payment.paymentMethod == OnlineOrderPaymentMethod.CARD
                            || payment.paymentMethod == OnlineOrderPaymentMethod.SBP)
                    && !payment.paymentCompleted
                ) {
                    val terminals = devicesRepository.getTerminals(userContext.currentOrganization!!)
                    if (!terminals.isNullOrEmpty()) {
                        navigationController.popBackStack(R.id.onlineOrderFragment, false)
                        navigationController.navigate(
                            R.id.action_global_to_cardPaymentFragment,
                            bundleOf(
                                "orderId" to orderId.toString(),
                                "revert" to true,
                                "cancel" to false,
                                "transactionId" to payment.transactionId,
                                "receiptType" to ReceiptType.SALE_RETURN
                            )
                        )
                        return@launch
                    }
                    errorEvent.postValue(Event(context.getString(R.string.error_no_terminal)))
                    return@launch
                }
                // Any payment still not completed sends the user to the payment choice dialog
                // before a return receipt is created.
                val unpaidPayments = order.onlineOrderPayments?.filter { !it.paymentCompleted }
                if (unpaidPayments != null && unpaidPayments.isNotEmpty()) {
                    navigationController.navigate(
                        R.id.action_global_to_chooseOnlineOrderPaymentDialog,
                        bundleOf("id" to orderId)
                    )
                    return@launch
                }
                if (unpaidPayments != null && unpaidPayments.isNotEmpty()) {
                    return@launch
                }
                val receipt = receiptsRepository.createReceiptFromOrder(orderId, userContext, null, prefs)
                val isFfd12 = kkmService.kkmInfo?.ffdVersion == FFDVersion.V_1_2
                val token = crptRepository.getAuthData(userContext.requiredOrgId())["token"]
                val noToken = token.isNullOrEmpty()
                // OISM checking applies only to FFD 1.2 devices, only for receipts with a FULL_PAY
                // item, and only when return mark validation is required. oism_disabled is true
                // only for an FP device that has a token.
                if (isFfd12
                    && receipt.receipt.items.any { it.calculationMethod == CalculationMethod.FULL_PAY }
                    && receipt.receipt.showMarksValidation(kkmService.isFp, isReturn = true)
                ) {
                    // With the OISM check enabled, the check runs in online mode with CZ disabled.
                    // When it is disabled, only Salut devices still get the check, in offline
                    // mode, with CZ disabled exactly when there is no token.
                    if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                        navigationController.popBackStack(R.id.onlineOrderFragment, false)
                        navigationController.navigate(
                            R.id.action_global_to_oismCheckFragment,
                            bundleOf(
                                "id" to receipt.id,
                                "orderId" to orderId.toString(),
                                "revert" to true,
                                "cancel" to false,
                                "isCheckInOnlineMode" to true,
                                "isRetailProcess" to false,
                                "oism_disabled" to (kkmService.isFp && !noToken),
                                "cz_disabled" to true
                            )
                        )
                        return@launch
                    }
                    if (kkmService.isSalut) {
                        navigationController.popBackStack(R.id.onlineOrderFragment, false)
                        navigationController.navigate(
                            R.id.action_global_to_oismCheckFragment,
                            bundleOf(
                                "id" to receipt.id,
                                "orderId" to orderId.toString(),
                                "revert" to true,
                                "cancel" to false,
                                "isCheckInOnlineMode" to false,
                                "isRetailProcess" to false,
                                "oism_disabled" to (kkmService.isFp && !noToken),
                                "cz_disabled" to noToken
                            )
                        )
                        return@launch
                    }
                }
                // The fiscalization screen is used when the order has any payments, or when the
                // return-action preference is anything but "1". In that case a receipt that
                // already has fiscalization info ends the flow without further action.
                if (!order.onlineOrderPayments.isNullOrEmpty()
                    || userContext.getStringProperty(StringPref.RETURN_ONLINE_ORDER_ACTION) != "1"
                ) {
                    if (receipt.fiscalizationInfo == null) {
                        navigationController.popBackStack(R.id.onlineOrderFragment, false)
                        navigationController.navigate(
                            R.id.action_global_to_fiscalizationFragment,
                            bundleOf(
                                "id" to receipt.id,
                                "orderId" to orderId.toString(),
                                "receiptType" to receipt.receipt.type
                            )
                        )
                        return@launch
                    }
                    return@launch
                }
                // Reached only for an order with no payments while the preference is "1". The
                // return is completed directly, the back stack pops to the orders list, and
                // navigateBackEvent is posted.
                receiptsRepository.completeReturn(receipt)
                navigationController.popBackStack(R.id.onlineOrdersFragment, false)
                navigateBackEvent.postValue(Event(Any()))
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvent.postValue(Event(e.message ?: e.toString()))
            }
        }
    }

    companion object {
        @JvmStatic
        fun processOrder(
            viewModel: MainViewModel, pincode: Long, navigationController: NavController, kkmService: KkmService,
            action: OrderAction? = null, resumePayment: Boolean = false
        ) {
            viewModel.viewModelScope.launch {
            }
        }

        @JvmStatic
        fun processOrderById(
            viewModel: MainViewModel,
            pincode: Long? = null,
            receiptId: Long? = null,
            navigationController: NavController,
            kkmService: KkmService,
            closeOrderScreen: Boolean = true,
            action: OrderAction? = null,
            resumePayment: Boolean = false,
            isAlcoReturn: Boolean = false,
            operationId: Long = -1L,
            fromDeliveryTask: Boolean = false
        ) {
            viewModel.viewModelScope.launch {
            }
        }

        @JvmStatic
        private fun startKkmSync(
            viewModel: MainViewModel,
            kkmService: KkmService
        ) {
            viewModel.viewModelScope.launch {
            }
        }

        /**
         * Closes the shift only when closing is allowed and a session is open. The preference is
         * read as "HH:mm" from fixed positions, so "22:30" gives hour 22 and minute 30 on today's
         * date. Non-digit parts raise NumberFormatException, which is reported through errorEvent.
         */
        @JvmStatic
        private fun scheduleAutoShiftClose(
            viewModel: MainViewModel, canCloseShift: Boolean, currentSessionOpenTime: Long?, closeShift: () -> Unit
        ) {
            if (canCloseShift && currentSessionOpenTime != null) {
                val autoClosureTime = viewModel.userContext.getStringProperty(StringPref.AUTO_SHIFT_CLOSE_TIME)
                // The literal "null" is treated like an empty setting, so no automatic closing
                // happens.
                if (autoClosureTime.isNotEmpty() && autoClosureTime != "null") {
                    val autoFinishTime = try {
                        Calendar.getInstance().apply {
                            this[Calendar.HOUR_OF_DAY] = autoClosureTime.substring(0, 2).toInt()
                            this[Calendar.MINUTE] = autoClosureTime.substring(3, 5).toInt()
                            this[Calendar.SECOND] = 0
                            this[Calendar.MILLISECOND] = 0
                        }
                    } catch (e: NumberFormatException) {
                        viewModel.errorEvent.postValue(
                            Event(
                                "Некорректный формат настройки \"Время закрытия смены\" ${e.message}"
                            )
                        )
                        return
                    }
                    val current = Calendar.getInstance()
                    val sessionOpenedAt = Calendar.getInstance().apply {
                        time = Date(currentSessionOpenTime)
                    }
                    when {
                        DateUtils.isCurrentDate(currentSessionOpenTime) -> {
                            if (current.after(autoFinishTime) && sessionOpenedAt.before(autoFinishTime)) {
                                closeShift()
                            }
                        }
                        // A session open for at least 24 hours, or 86,400,000 ms, is always
                        // closed, whatever the configured time.
                        currentSessionOpenTime + TimeUnit.DAYS.toMillis(1) <= System.currentTimeMillis() -> {
                            closeShift()
                        }
                        // The last two cases depend on DateUtils.compareHourAndMinutes. The second
                        // of them also needs the current time to be past today's finish time.
                        DateUtils.compareHourAndMinutes(sessionOpenedAt, autoFinishTime) -> {
                            closeShift()
                        }
                        DateUtils.compareHourAndMinutes(autoFinishTime, sessionOpenedAt) &&
                                current.after(autoFinishTime) -> {
                            closeShift()
                        }
                    }
                }
            }
        }

        /**
         * Prints only when the payment-type report preference is on. The driver name is used when
         * given, and otherwise the cash-desk user. The report width comes from the fiscal device.
         */
        @JvmStatic
        private fun printPaymentTypeReport(
            viewModel: MainViewModel,
            org: OrganizationEntity,
            cash: List<ReceiptContainerEntity>,
            session: ReceiptSessionEntity,
            driver: String?,
            kkmInterface: KkmInterface
        ) {
            if (viewModel.userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)) {
                val user = driver ?: viewModel.userContext.userForCashdesk
                kkmInterface.print(
                    ShiftReports.buildShiftSummary(org, cash, session, user, kkmInterface.widthReceipt)
                )
            }
        }
    }
}
