/*
 * Serves as the activity-wide hub of the cash desk: construction starts the KKM, scanner and
 * Shtrih services, three repeating timers and the local web server, and loads the organization's
 * printers, scales and notification count. Work that needs a bound device service is split in two:
 * the view model posts an event such as defaultKkmEvent or checkPropertiesEvent, and the activity
 * binds the service and calls back with it. The resume and revert methods inspect an order or
 * receipt and open one screen among mark-code scan, OISM check, payment amounts, card payment and
 * fiscalization. connectWebserverKkm hands the bound KKM to a SharedKkmWorker, and onCleared
 * cancels the timers and stops the services and the server's scope.
 */
package com.melrinia.cashdesk.android.activity.main

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.melrinia.cashdesk.android.activity.R
import com.google.android.gms.maps.model.LatLng
import com.melrinia.cashdesk.android.activity.main.sharedKkm.SharedKkmWorker
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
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
import com.melrinia.cashdesk.android.core.kkm.MarkCodeCheckDialog
import com.melrinia.cashdesk.android.core.kkm.MarkCodeCheckHolder
import com.melrinia.cashdesk.android.core.kkm.receipt.LineType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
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
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.SingleLiveEvent
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.NotificationRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.UtmRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.sdk.ScannerService
import com.melrinia.cashdesk.android.server.ServerController
import com.melrinia.cashdesk.android.server.ServerState
import com.melrinia.cashdesk.android.server.ServerUiHandler
import com.melrinia.cashdesk.android.server.WebServerViewModelAction
import com.melrinia.cashdesk.android.server.WebServerViewModelResult
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.ReceiptSessionsUtils
import com.melrinia.cashdesk.android.utils.calrera.CzLocalModule
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.core.kkm.beans.KkmData
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.Kkm
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.SharedKkmReceiver
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Built through Hilt constructor injection; tradeObjectRepository is a plain constructor
 * parameter, not a property. The class is also the local server's ServerUiHandler: init assigns
 * itself to serverController.uiHandler, and showError, handleAction and handleResult receive the
 * server's calls.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository,
    val receiptsRepository: ReceiptsRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val organizationRepository: OrganizationRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    tradeObjectRepository: TradeObjectRepository,
    val workplaceRepository: WorkplaceRepository,
    val crptRepository: CrptRepository,
    val czLocalModule: CzLocalModule,
    val notificationRepository: NotificationRepository,
    val utmRepository: UtmRepository,
    val prefs: Prefs,
    val logger: Logger,
    val serverController: ServerController,
    val serverState: ServerState,
    val screenContentRepository: ScreenContentRepository
) : BaseViewModel(), ServerUiHandler {

    /**
     * Repeating sync of receipts and sessions. Each java.util.Timer runs its tasks on its own
     * background thread, which is why the tasks here post to LiveData with postValue or launch
     * onto viewModelScope instead of touching main-thread state directly.
     */
    val dataSyncTimer = Timer()
    /**
     * Repeating organization reload through pollServer, period 5 s.
     */
    val pollTimer = Timer()
    /**
     * Repeating keepAliveEvent post, period 5 s; unlike the two timers above, its task takes no
     * lock.
     */
    val heartbeatTimer = Timer()
    /**
     * Holds at most one pending session-close alarm, the one kept in sessionCloseTask; cancelled
     * with the others in onCleared, after which it cannot take new tasks.
     */
    val sessionCloseTimer = Timer()
    /**
     * The alarm currently scheduled, kept so that scheduleSessionCloseAlarm can cancel it before
     * scheduling another; null until the first alarm.
     */
    private var sessionCloseTask: TimerTask? = null

    /**
     * Assigned only by the coroutine of reloadPrinters, which init launches; print and
     * printWithTemplate read it, so they need that coroutine to have finished first.
     */
    lateinit var printers: List<PrinterSettingEntity>
    /**
     * Assigned only by reloadDisplay, which init does not call.
     */
    lateinit var displays: List<DisplaySettingEntity>
    /**
     * Null until reloadScanner has run, and null again after releaseScanner.
     */
    var scanners: List<ScannerSettingEntity>? = null
    /**
     * Starts empty and is replaced by reloadScales; stays empty when the organization has no
     * scales.
     */
    var scales: List<ScaleSettingEntity> = emptyList()

    /**
     * Posted by notifyRefresh and emitRefresh. Most LiveData here is set with postValue, so posts
     * from timer threads and coroutines alike reach observers on the main thread.
     */
    val refreshEvent = MutableLiveData<Event<Any>>()
    val updateEvent = MutableLiveData<Event<Any>>()
    /**
     * Mirrors the marking local module's messages (see init): true while the latest message is
     * non-empty.
     */
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Posted true by the heartbeat timer every 5 s, starting at once.
     */
    val keepAliveEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Carries the session-close text when the alarm from scheduleSessionCloseAlarm fires; the same
     * text also goes to errorMessage.
     */
    val sessionCloseEvent = MutableLiveData<Event<String>>()
    /**
     * Posted by resumeReturnPaymentProcess after a return is issued directly, without a payment or
     * fiscalization screen.
     */
    val navigateBackEvent = MutableLiveData<Event<Any>>()
    /**
     * Number of unread notifications, set by loadNotificationsCount.
     */
    val notificationsCountLive = MutableLiveData<Event<Int>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val receiptsLive = MutableLiveData<List<ReceiptContainerEntity>>()
    val eventReceiptLive = MutableLiveData<EventReceipt>()
    /**
     * Short messages: scanner registration, KKM error states and messages from saving an auto-POS
     * device.
     */
    val toastEvent = SingleLiveEvent<String>()

    /** The default KKM's settings, for the activity to connect it through the bound service. */
    val defaultKkmEvent = MutableLiveData<Event<KkmSettingEntity>>()

    /** The default KKM got connected. */
    val kkmEvents = MutableLiveData<Event<Any>>()

    /** The activity runs the checks that need the bound KKM (see onCheckProperties). */
    val checkPropertiesEvent = MutableLiveData<Event<Any>>()

    /** The activity syncs the receipts kept in the fiscal processing (see syncOnlineReceipts). */
    val syncReceiptsEvent = MutableLiveData<Event<Any>>()

    val alertEvent = MutableLiveData<Event<String>>()
    val notificationEvent = MutableLiveData<Event<String>>()
    /**
     * Posted from init when the geolocation property is on; the activity answers through
     * updateLocation.
     */
    val locationPermissionEvent = MutableLiveData<Event<Any>>()

    /** Device messages shown as typed snackbars. */
    val snackEvents = MutableLiveData<Event<SnackMessage>>()

    /** The last code read by the hardware scanner, for the screen that is open. */
    val scanResult = SingleLiveEvent<String>()

    /** The last weight read by the scales, for the screen that is open. */
    val scanStatus = SingleLiveEvent<String>()

    /**
     * Both the sync and the poll timer tasks hold this lock while they launch their coroutine.
     */
    val lock = Any()

    /**
     * Created and started by connectWebserverKkm; null until then. onCleared disconnects it.
     */
    var sharedKkmWorker: SharedKkmWorker? = null

    /**
     * Actions from the local web server, passed on by handleAction. A MutableSharedFlow with no
     * replay and no buffer: emit waits until every current collector has taken the value, and with
     * no collector the value is dropped.
     */
    val webActionFlow = MutableSharedFlow<Event<WebServerViewModelAction>>()
    /**
     * Results from the web server, passed on by handleResult, under the same no-replay rule as
     * webActionFlow.
     */
    val resultFlow = MutableSharedFlow<Event<WebServerViewModelResult>>()

    /** The receipt last posted to the local server, the current one its DELETE /receipt removes while open. */
    var webServerReceiptId: Long? = null

    /**
     * Posted by connectWebserverKkm once the shared receiver is found, just before the worker is
     * built.
     */
    val dialogEvent = MutableLiveData<Event<Any>>()

    /**
     * Services start first, then the timers; their zero initial delay makes the first sync, poll
     * and heartbeat run at once on the timer threads.
     */
    init {
        // Start services
        KkmService.startService(context)
        ScannerService.startService(context)
        ShtrihBackgroundService.startService(context)

        // Initialize timers
        dataSyncTimer.schedule(object : TimerTask() {
            // Period 30 s, fixed-delay: Timer.schedule with a period counts each wait from when
            // the previous run actually started, so a late run pushes the following ones back.
            override fun run() {
                synchronized(lock) {
                    // The task only starts a coroutine and returns, so the timer thread is free
                    // again at once; the coroutine starts on viewModelScope's main dispatcher.
                    viewModelScope.launch {
                        syncData()
                    }
                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(30))

        // Period 5 s, also fixed-delay; each run launches pollServer in viewModelScope.
        pollTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    viewModelScope.launch {
                        pollServer()
                    }
                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(5))

        heartbeatTimer.schedule(object : TimerTask() {
            override fun run() {
                // Posted straight from the timer thread; a single postValue needs no coroutine and
                // no lock.
                keepAliveEvent.postValue(Event(true))
            }
        }, 0, TimeUnit.SECONDS.toMillis(5))
        // These loads launch coroutines and return at once, so printers, scales and the count are
        // set some time after construction, not when init ends.
        reloadPrinters()
        reloadScales()
        loadNotificationsCount()
        // With geolocation on, the activity asks for the location permissions and sends the position.
        if (userContext.getBooleanProperty(BoolPref.GEOLOCATION)) locationPermissionEvent.postValue(Event(Any()))
        // The EGAIS UTM service of the trade object starts when its UTM is in full use.
        viewModelScope.launch {
            // InitUtmServiceLambda is a function object: constructed with this view model, then
            // invoked.
            InitUtmServiceLambda(this@MainViewModel)()
        }
        // Set before the server starts, so the handler is in place for its first request.
        serverController.uiHandler = this
        viewModelScope.launch(Dispatchers.IO) {
            // Started on the IO dispatcher, off the main thread.
            serverController.start()
        }
        // The embedded marking local module registers for the organization while it is not configured.
        viewModelScope.launch(Dispatchers.IO) {
            // With no current organization the coroutine returns without calling initLocalModule.
            crptRepository.initLocalModule(userContext.currentOrganization ?: return@launch)
        }
        viewModelScope.launch {
            // Collects for the life of viewModelScope: each message turns the loading indicator on
            // while it is non-empty and off when an empty one arrives.
            czLocalModule.messages.collect { value ->
                loadingEvent.postValue(Event(value.isNotEmpty()))
            }
        }
    }

    /**
     * Sends the document to each configured printer in turn, with a separate
     * PrinterService.execute call per printer; an empty list prints nothing. A printer with null
     * settings gets an empty map. Failures come back per printer through setToast with the
     * throwable and a message; with setToast null they are not reported.
     */
    fun print(printDocument: PrintDocument, context: Context, setToast: ((Throwable, String) -> Unit)?) {
        printers.forEach { printer ->
            PrinterService.execute(
                DeviceSetting(
                    printer.id,
                    printer.info,
                    printer.artifactId,
                    printer.settings ?: emptyMap()
                ),
                context,
                {
                    // Runs with the connected printer device; the plain print path, without a
                    // template.
                    it.print(printDocument)
                }, { throwable, message ->
                    setToast?.invoke(throwable, message)
                }
            )
        }
    }

    /**
     * Same fan-out and error handling as print; only the call made on each connected printer
     * differs.
     */
    fun printWithTemplate(
        printDocument: PrintDocument,
        context: Context,
        setToast: ((Throwable, String) -> Unit)?
    ) {
        printers.forEach { printer ->
            PrinterService.execute(
                DeviceSetting(
                    printer.id,
                    printer.info,
                    printer.artifactId,
                    printer.settings ?: emptyMap()
                ),
                context,
                {
                    // The template variant of printing, per device.
                    it.printWithTemplate(printDocument)
                }, { throwable, message ->
                    setToast?.invoke(throwable, message)
                }
            )
        }
    }

    /**
     * Fire-and-forget wrapper: connectCourierKkm runs in viewModelScope and this call returns at
     * once.
     */
    fun connectDefaultKkm(service: KkmService) {
        viewModelScope.launch {
            connectCourierKkm(service)
        }
    }

    /**
     * Connects the organization's default KKM directly through the given service. Workplace
     * properties are applied first, so template values are in userContext before USE_RANDOM_KKM is
     * read, and their result is passed to applyDefaultKkm. With no default KKM found, or
     * applyDefaultKkm returning false, the service is left untouched.
     */
    suspend fun connectCourierKkm(service: KkmService) {
        val flag = applyWorkplaceProperties()
        val kkmSettingEntity = devicesRepository.loadDefaultKkm(
            userContext.requiredOrgId(),
            userContext.getBooleanProperty(BoolPref.USE_RANDOM_KKM)
        ) ?: return
        if (devicesRepository.applyDefaultKkm(kkmSettingEntity, flag)) {
            // The entity's settings (empty when null) are copied with a debug entry taken from the
            // isDebug resource as the text true or false; plus builds a new map, so the entity
            // keeps its own settings.
            val kkmSetting = DeviceSetting(
                kkmSettingEntity.id,
                kkmSettingEntity.info,
                kkmSettingEntity.artifactId,
                (kkmSettingEntity.settings ?: emptyMap()).plus("debug" to context.resources.getBoolean(R.bool.isDebug).toString())
            )
            service.createConnection(kkmSetting, context, object : KkmService.KkmCallback {
                override fun onKkmStateChanged(
                    kkmDevice: KkmInterface,
                    kkmStatus: KkmService.KkmStatus,
                    description: String
                ) {
                    // Only the ERROR state is shown, as a toast with the device's description;
                    // every other state is ignored.
                    when (kkmStatus) {
                        KkmService.KkmStatus.ERROR -> {
                            toastEvent.postValue(description)
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * Loads the workplace of the current organization and, when it has a non-empty template value
     * map, converts that map to typed settings and writes it into userContext.properties,
     * userContext.serverProperties and prefs. Returns true only in that case; no workplace, or a
     * null or empty map, returns false and writes nothing. currentOrganization must be set, or the
     * !! throws.
     */
    suspend fun applyWorkplaceProperties(): Boolean {
        val organization = userContext.currentOrganization!!
        val entity = workplaceRepository.loadWorkplace(organization)
        return if (entity == null || entity.templateValueMap.isNullOrEmpty()) {
            false
        } else {
            // The !! cannot fail here: the branch above already returned false for a null map.
            val settings = entity.templateValueMap!!
            val map = PlainUtils.toTypedSettingsMap(settings)
            // The same typed map goes into all three stores, so the in-memory properties and the
            // stored prefs agree after this call.
            userContext.properties.putAll(map)
            userContext.serverProperties.putAll(map)
            prefs.putAll(map)
            true
        }
    }

    /**
     * Connects only the first scanner setting stored for the organization; with none, nothing
     * happens. A null device or artifact id becomes an empty string in ScannerSettings.
     */
    fun connectDefaultScanner(service: ScannerService) {
        viewModelScope.launch {
            val organizationId = userContext.requiredOrgId()
            val scannerSettings = devicesRepository.scannerSettingsDao.getByOrganization(organizationId)
            val settingEntity = scannerSettings.firstOrNull() ?: return@launch
            val drivers = ScannerSettings(
                settingEntity.device ?: "", settingEntity.artifactId ?: ""
            )
            service.createConnection(drivers, context, object : ScannerService.ScannerCallback {
                override fun onRegister() {
                    toastEvent.postValue(context.getString(R.string.toast_scanner_registered_successfully))
                }

                override fun onBarcode(barcode: String) {
                    // Each barcode is posted to scanResult for whichever screen is observing.
                    scanResult.postValue(barcode)
                }
            })
        }
    }

    fun notifyRefresh() {
        refreshEvent.postValue(Event(Any()))
    }

    /**
     * Keeps at most one session-close alarm. The previous task is cancelled and purged first, so a
     * call with a null open time or a blank SESSION_CLOSE_TIME_ALARM just clears any alarm. The
     * setting counts hours: with 12 and a session opened at time T, the alarm is due at T + 12 ×
     * 3,600,000 = T + 43,200,000 ms. A non-numeric setting makes toLong throw out of this method.
     */
    fun scheduleSessionCloseAlarm(openedSessionEntityOpenTime: Long?) {
        sessionCloseTask?.cancel()
        sessionCloseTimer.purge()
        val sessionCloseTimeAlarm =
            userContext.getStringProperty(StringPref.SESSION_CLOSE_TIME_ALARM)
        if (openedSessionEntityOpenTime != null && !sessionCloseTimeAlarm.isNullOrBlank()) {
            val openTime = openedSessionEntityOpenTime
            // Hours to milliseconds as a Long product: 8 hours gives 28,800,000 ms.
            val interval = sessionCloseTimeAlarm.toLong() * 60 * 60 * 1000
            val closeTime = openTime + interval
            val now = Calendar.getInstance().timeInMillis
            // Zero or negative once the due time has passed; such a delay is replaced by 0 below,
            // since Timer.schedule rejects a negative delay, so an overdue alarm fires at once.
            val initialDelay = closeTime - now
            val task = object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread; the same localized text goes to the shared error
                    // message and to sessionCloseEvent.
                    context.getString(R.string.dialog_session_close).also {
                        errorMessage.postValue(Event(it))
                        sessionCloseEvent.postValue(Event(it))
                    }
                }
            }
            // Stored before scheduling, so a later call can cancel it.
            sessionCloseTask = task
            sessionCloseTimer.schedule(task, if (initialDelay <= 0) 0 else initialDelay)
        }
    }

    /**
     * Calls action at most once per call, and only for a director with an open session and an
     * AUTO_SHIFT_CLOSE_TIME set in HH:mm form. The time is placed on today's date and compared
     * with now and with the session's opening moment. Nothing is closed here; action decides what
     * happens.
     */
    fun runIfShiftCloseTimeReached(
        isDirector: Boolean,
        sessionOpenTime: Long?,
        action: () -> Unit
    ) {
        if (!isDirector || sessionOpenTime == null) {
            return
        }

        val shiftCloseTime = userContext.getStringProperty(StringPref.AUTO_SHIFT_CLOSE_TIME)
        // The literal text null is treated like a missing setting.
        if (shiftCloseTime.isNullOrEmpty() || shiftCloseTime == "null") {
            return
        }
        // Today's date, with the configured hour and minute and zero seconds once parsing
        // succeeds.
        val parsedAdminCloseTime = Calendar.getInstance()
        try {
            parsedAdminCloseTime.apply {
                // Fixed positions: for 23:30, characters 0–1 give hour 23 and characters 3–4 give
                // minute 30. A string shorter than five characters or with non-digits there throws
                // a RuntimeException, handled below; Calendar is lenient by default, so an hour of
                // 25 rolls into the next day instead of failing.
                val hour = shiftCloseTime.substring(0, 2)
                val minute = shiftCloseTime.substring(3, 5)
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        } catch (ex: RuntimeException) {
            "Некорректный формат настройки \"Время закрытия смены\" ${ex.message}".also {
                // The parse error is shown with the exception's message, and the check is skipped.
                errorMessage.postValue(Event(it))
            }
            return
        }
        // текущее время:
        val now = Calendar.getInstance()
        // момент открытия смены:
        val sessionOpen = Calendar.getInstance().also {
            // Opening moment as a Calendar, for the comparisons below.
            it.time = Date(sessionOpenTime)
        }
        // Session opened today: action runs when now is past today's close time and the session
        // opened before it. For close time 23:30, opened at 10:00 and now 23:45, both hold and
        // action runs; opened at 23:40, it does not.
        if (DateUtils.isCurrentDate(sessionOpenTime)) {
            if (now.after(parsedAdminCloseTime) && sessionOpen.before(parsedAdminCloseTime)) {
                action()
            }
        } else if (sessionOpenTime + 86400000 <= System.currentTimeMillis()) {
            // A session open for at least 24 hours (86,400,000 ms) runs action whatever the clock
            // times.
            action()
        } else {
            // смена открыта вчера: сравниваем часы и минуты открытия со временем закрытия
            if (DateUtils.compareHourAndMinutes(sessionOpen, parsedAdminCloseTime)) {
                // Opened on an earlier date less than 24 hours ago: the hour and minute of opening
                // and of the close time are compared through DateUtils.compareHourAndMinutes in
                // both orders; the second comparison also needs now to be past today's close time.
                action()
            } else if (DateUtils.compareHourAndMinutes(parsedAdminCloseTime, sessionOpen) && now.after(parsedAdminCloseTime)) {
                action()
            }
        }
    }

    /**
     * Starts the revert or cancel of a retail receipt's payment. A receipt with a card transaction
     * that is not a refund, on a type other than SALE_RETURN, goes to the card payment screen with
     * revert and cancel set opposite to each other; a SALE_RETURN receipt goes to fiscalization.
     * Any other receipt opens no screen, and every exception ends up as an error message.
     */
    fun retailRevertOrCancelPaymentProcess(
        receiptId: Long,
        navigationController: NavController,
        revert: Boolean
    ) {
        viewModelScope.launch {
            try {
                val loadLocalReceipt = receiptsRepository.loadLocalReceipt(receiptId)
                when {
                    loadLocalReceipt.transactionInfo != null && !loadLocalReceipt.transactionInfo!!.refund
                            && loadLocalReceipt.receipt.type != ReceiptType.SALE_RETURN -> {
                        // The terminal list is checked before navigation: with no terminal
                        // configured the error is posted and the back stack is left as it is.
                        val orgId = userContext.currentOrganization!!
                        val terminals = devicesRepository.loadTerminals(orgId)
                        if (terminals.isNullOrEmpty()) {
                            errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
                            return@launch
                        }
                        // Back to the retail receipts list, keeping it, so the payment screen
                        // opens directly above it.
                        navigationController.popBackStack(
                            R.id.receiptsRetailFragment,
                            false
                        )
                        // Here id goes as a String; the SALE_RETURN branch below passes it as a
                        // Long.
                        navigationController.navigate(
                            R.id.action_global_to_cardPaymentFragment,
                            bundleOf(
                                "id" to loadLocalReceipt.id.toString(),
                                "orderId" to receiptId.toString(),
                                "revert" to revert,
                                "cancel" to !revert,
                                "receiptType" to loadLocalReceipt.receipt.type
                            )
                        )
                    }
                    loadLocalReceipt.receipt.type == ReceiptType.SALE_RETURN -> {
                        navigationController.popBackStack(
                            R.id.receiptsRetailFragment,
                            false
                        )
                        // A return has no card step here; it goes to fiscalization, with
                        // isRetailProcess set for that screen.
                        navigationController.navigate(
                            R.id.action_global_to_fiscalizationFragment,
                            bundleOf(
                                "id" to loadLocalReceipt.id,
                                "orderId" to receiptId.toString(),
                                "isRetailProcess" to true,
                                "receiptType" to loadLocalReceipt.receipt.type
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // The exception's message, or its toString when it has none, reaches the shared
                // error message.
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
            }
        }
    }

    /**
     * Online-order counterpart of the retail revert: the order's receipt comes from
     * loadReceiptOrCreate and, when the organization has a terminal, the card payment screen opens
     * above onlineOrderFragment with revert and cancel set opposite to each other. Unlike the
     * retail variant, the receipt type and transaction are not inspected.
     */
    fun revertOrCancelPaymentProcess(
        orderId: Long,
        navigationController: NavController,
        revert: Boolean,
        kkmService: KkmService
    ) {
        viewModelScope.launch {
            try {
                val receipt = receiptsRepository.loadReceiptOrCreate(orderId, userContext, prefs = prefs)
                val terminals = devicesRepository.loadTerminals(userContext.currentOrganization!!)
                if (terminals.isNullOrEmpty()) {
                    errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
                    return@launch
                }
                navigationController.popBackStack(
                    R.id.onlineOrderFragment,
                    false
                )
                navigationController.navigate(
                    R.id.action_global_to_cardPaymentFragment,
                    bundleOf(
                        "id" to receipt.id.toString(),
                        "orderId" to orderId.toString(),
                        "revert" to revert,
                        "cancel" to !revert,
                        "receiptType" to receipt.receipt.type
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(Event(e.message ?: e.toString()))
            }
        }
    }

    /**
     * Continues a return of an online order; each branch that navigates ends the call. Checks in
     * order: mark codes still to scan, marking cash payments done, an open card or SBP payment,
     * other open payments, the OISM check, an immediate issue for orders without payments when
     * RETURN_ONLINE_ORDER_ACTION is 1, then fiscalization while the receipt has none. When no
     * branch applies, the call ends without navigating.
     */
    fun resumeReturnPaymentProcess(
        orderId: Long,
        navigationController: NavController,
        kkmService: KkmService,
        paymentId: Long?,
        action: OrderAction?
    ) {
        viewModelScope.launch {
            try {
                val order = onlineOrdersRepository.load(orderId)
                // The payment the caller picked; null when paymentId is null or no payment of the
                // order has that id.
                val payment = order.onlineOrderPayments?.firstOrNull { it.id == paymentId }
                // Any item still needing its mark code scanned sends the user to the scan screen
                // first, carrying the action and payment id so the flow can resume from there.
                val needMarc = order.onlineOrderItems.any { it.needMarcCodeScan() }
                if (needMarc) {
                    val arguments = bundleOf(
                        "orderId" to orderId,
                        "orderAction" to action,
                        "orderPaymentId" to paymentId?.toString()
                    )
                    navigationController.navigate(
                        R.id.action_global_to_markCodeScanFragment,
                        arguments
                    )
                    return@launch
                }

                // True only when the picked payment is itself a cash payment.
                val isCashPayment = order.onlineOrderPayments?.firstOrNull {
                    it.id == paymentId && it.paymentMethod == OnlineOrderPaymentMethod.CASH
                } != null
                // проверка оплат
                if (isCashPayment && order.onlineOrderPayments?.isNotEmpty() == true) {
                    // Then all cash payments of the order, not only the picked one, are marked
                    // completed and the order is stored with hasPayment. Example: cash #1 and card
                    // #2 both open, #1 picked: cash #1 is completed, the card branch below is
                    // skipped because the picked payment is cash, and the still open card #2 leads
                    // to the payment choice dialog.
                    var paymentCompleted = false
                    order.onlineOrderPayments?.forEach { p ->
                        if (p.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                            paymentCompleted = true
                            p.paymentCompleted = true
                        }
                    }
                    if (paymentCompleted) {
                        order.hasPayment = true
                        onlineOrdersRepository.storeOnlineOrder(order, true)
                    }
                }

                // An open card or SBP payment is returned through the terminal: the card payment
                // screen opens for a SALE_RETURN with its transaction id and revert set. A
                // completed one falls through.
                if (payment != null &&
                        (payment.paymentMethod == OnlineOrderPaymentMethod.CARD
                            || payment.paymentMethod == OnlineOrderPaymentMethod.SBP) &&
                        !payment.paymentCompleted) {
                    val orgId = userContext.currentOrganization!!
                    val terminals = devicesRepository.loadTerminals(orgId)
                    if (terminals.isNullOrEmpty()) {
                        errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
                        return@launch
                    }
                    navigationController.popBackStack(
                        R.id.onlineOrderFragment,
                        false
                    )
                    // No receipt id is passed here; the screen gets the order id and the
                    // transaction id instead.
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
                // Null payments give a null list and skip this; otherwise any payment not yet
                // completed, after the cash step above, needs the user to choose how to pay.
                val uncompletedPayments = order.onlineOrderPayments?.filter { !it.paymentCompleted }
                if (!uncompletedPayments.isNullOrEmpty()) {
                    navigationController.navigate(
                        R.id.action_global_to_chooseOnlineOrderPaymentDialog,
                        bundleOf("id" to orderId)
                    )
                    return@launch
                }
                // Reached only when every payment is completed or the order has none.
                val receipt = receiptsRepository.loadReceiptOrCreate(orderId, userContext, action, prefs)

                // проверка ОИСМ
                val kkm = kkmService.kkmInfo
                // A null kkmInfo counts as not FFD 1.2, which rules out the OISM check below.
                val isFfd12 = kkm?.ffdVersion == FFDVersion.V_1_2
                val crptTokenResponse = crptRepository.loadCrptTokens(userContext.requiredOrgId())
                // The token is cast to String?: a missing key gives null, a value of another type
                // throws a ClassCastException caught below. fpAndToken only says whether a
                // non-empty token exists.
                val code = crptTokenResponse["token"] as String?
                val fpAndToken = !code.isNullOrEmpty()

                // OISM check for a return: needs FFD 1.2, at least one FULL_PAY item and
                // showMarksValidation agreeing. With DISABLE_OISM_CHECK off the check opens in
                // online mode with cz_disabled set; with it on, only a device for which isSalut()
                // holds opens it, offline, with cz_disabled when there is no token. With the
                // setting on and any other device, the flow continues past the check.
                if (isFfd12 && receipt.receipt.items.any { it.calculationMethod == CalculationMethod.FULL_PAY }
                    && receipt.receipt.showMarksValidation(kkmService.isFp(), false, true)) {

                    if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                        navigationController.popBackStack(
                            R.id.onlineOrderFragment,
                            false
                        )
                        navigationController.navigate(
                            R.id.action_global_to_oismCheckFragment,
                            bundleOf(
                                "id" to receipt.id,
                                "orderId" to orderId.toString(),
                                "revert" to true,
                                "cancel" to false,
                                "isCheckInOnlineMode" to true,
                                "isRetailProcess" to false,
                                "oism_disabled" to (kkmService.isFp() && fpAndToken),
                                "cz_disabled" to true
                            )
                        )
                        return@launch
                    } else if (kkmService.isSalut()) {
                        navigationController.popBackStack(
                            R.id.onlineOrderFragment,
                            false
                        )
                        navigationController.navigate(
                            R.id.action_global_to_oismCheckFragment,
                            bundleOf(
                                "id" to receipt.id,
                                "orderId" to orderId.toString(),
                                "revert" to true,
                                "cancel" to false,
                                "isCheckInOnlineMode" to false,
                                "isRetailProcess" to false,
                                "oism_disabled" to (kkmService.isFp() && fpAndToken),
                                "cz_disabled" to !fpAndToken
                            )
                        )
                        return@launch
                    }
                }
                // Orders without any payment: when RETURN_ONLINE_ORDER_ACTION is the text 1, the
                // receipt is issued at once and the user sent back to the orders list; any other
                // value continues to fiscalization.
                if (order.onlineOrderPayments.isNullOrEmpty()) {
                    val returnOnlineOrderAction =
                        userContext.getStringProperty(StringPref.RETURN_ONLINE_ORDER_ACTION)
                    if (returnOnlineOrderAction == "1") {
                        receiptsRepository.issueReceipt(receipt)
                        // Pops to the orders list, keeping it, and then posts navigateBackEvent
                        // for the activity.
                        navigationController.popBackStack(
                            R.id.onlineOrdersFragment,
                            false
                        )
                        navigateBackEvent.postValue(Event(Any()))
                        return@launch
                    }
                }

                // A receipt that already has fiscalization info is not fiscalized again, and no
                // screen opens.
                if (receipt.fiscalizationInfo == null) {
                    navigationController.popBackStack(
                        R.id.onlineOrderFragment,
                        false
                    )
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
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(Event(e.message ?: e.toString()))
            }
        }
    }

    /**
     * Hands an online order to the customer. Unscanned mark codes go to the scan screen with
     * GIVE_ORDER; with a non-empty token and marked items the OISM check opens in online mode.
     * Otherwise the receipt is finished here without the fiscalization screen: it gets a SUCCESS
     * fiscalization info, CLOSED status, a history entry and READY sync status, is saved and
     * uploaded, and the order screen is popped.
     */
    fun resumeGiveOrderProcess(
        orderId: Long,
        navigationController: NavController,
        kkmService: KkmService
    ) {
        viewModelScope.launch {
            try {
                val online = onlineOrdersRepository.load(orderId)
                val needMarc = online.onlineOrderItems.any { it.needMarcCodeScan() }
                if (needMarc) {
                    val arguments = bundleOf(
                        "orderId" to orderId,
                        "orderAction" to OrderAction.GIVE_ORDER
                    )
                    navigationController.navigate(
                        R.id.action_global_to_markCodeScanFragment,
                        arguments
                    )
                    return@launch
                }
                val receipt = receiptsRepository.loadReceiptOrCreate(orderId, userContext, prefs = prefs)
                val crptTokenResponse = crptRepository.loadCrptTokens(userContext.requiredOrgId())
                // The token decides whether the online mark check can run; a missing or empty
                // token goes straight to closing.
                val code = crptTokenResponse["token"] as String?
                if (!code.isNullOrEmpty()
                    && receipt.receipt.showMarksValidation(kkmService.isFp(), true, false)) {

                    // Marked items only; a receipt with a token but no marked items is closed
                    // directly.
                    val marked = PlainUtils.filterMarkedItems(receipt)
                    if (marked.isNotEmpty()) {
                        navigationController.popBackStack(
                            R.id.onlineOrderFragment,
                            false
                        )
                        // oism_disabled is fixed to true and cz_disabled to false here, and
                        // GIVE_ORDER goes as its name string, unlike the mark-scan route above,
                        // which passes the enum.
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
                }
                // чек закрывается без фискализации
                val time = System.currentTimeMillis()
                // The fiscal info is built with the SALE type, "0" for its three text fields and
                // the receipt total, stamped with the same time as changed below.
                val info = FiscalInfo(ReceiptType.SALE, "0", "0", "0", time, receipt.receipt.total)
                // SUCCESS status, five nulls, the integer 0, the receipt id, the fiscal info above
                // and "-" in all three vendor fields.
                val paidInfo = FiscalizationInfo(
                    OperationStatus.SUCCESS,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    receipt.id,
                    info,
                    DeviceVendorInfo("-", "-", "-")
                )
                receipt.fiscalizationInfo = paidInfo
                receipt.status = ReceiptStatus.CLOSED
                receipt.changed = time
                // The history entry carries the device token and the cashier's name from
                // userContext, with action type CREATE and its own timestamp taken now.
                receipt.receiptHistory += ReceiptHistory(
                    null,
                    null,
                    userContext.deviceToken,
                    ReceiptActionType.CREATE,
                    System.currentTimeMillis(),
                    "Выдача чека",
                    userContext.fio()
                )
                // Marked READY, then saved before the upload: if uploadReceipt throws, the closed
                // receipt is already stored, the error is posted and the order screen stays.
                receipt.syncStatus = SyncStatus.READY
                receiptsRepository.saveReceipt(receipt)
                receiptsRepository.uploadReceipt(receipt, null)
                // Pops onlineOrderFragment itself (inclusive), returning to whatever was below it.
                navigationController.popBackStack(
                    R.id.onlineOrderFragment,
                    true
                )
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(Event(e.message ?: e.toString()))
            }
        }
    }

    /**
     * Continues paying an online order, or reverting it when revert is true; each branch that
     * navigates ends the call. Steps in order: mark-code scan (only for FULL_PAYMENT, CREDIT or
     * ISSUE without revert), the OISM check, payment amounts when hasPayment is set or the receipt
     * has no payments but a non-zero total, the card terminal, and fiscalization.
     */
    fun resumeOnlineOrderPaymentProcess(
        orderId: Long,
        navigationController: NavController,
        kkmService: KkmService,
        hasPayment: Boolean,
        initialAction: OrderAction? = null,
        revert: Boolean = false,
    ) {
        viewModelScope.launch {
            try {
                // загружаем заказ
               val order =  onlineOrdersRepository.load(orderId)

                if ((
                            initialAction == OrderAction.FULL_PAYMENT
                            || initialAction == OrderAction.CREDIT
                            || initialAction == OrderAction.ISSUE
                           ) && !revert) {
                    val hasUnscannedChecks = order.onlineOrderItems.any { it.needMarcCodeScan() }
                    if (hasUnscannedChecks) {
                        val arguments = bundleOf(
                            "orderId" to orderId,
                            "orderAction" to initialAction,
                        )
                        navigationController.navigate(
                            R.id.action_global_to_markCodeScanFragment,
                            arguments
                        )
                        return@launch
                    }
                }

                // initialAction is passed on to loadReceiptOrCreate together with prefs.
                val receipt = receiptsRepository.loadReceiptOrCreate(orderId, userContext, initialAction, prefs)

                // проверка ОИСМ
                val kkm = kkmService.kkmInfo
                val isFfd12 = kkm?.ffdVersion == FFDVersion.V_1_2
                val crptTokenResponse = crptRepository.loadCrptTokens(userContext.requiredOrgId())
                val code = crptTokenResponse["token"] as String?

                val fpAndToken = !code.isNullOrEmpty()
                // The OISM check is considered for an FFD 1.2 device, or for a device where isFp()
                // holds and a token exists when not reverting. containsFullPay holds for
                // FULL_PAYMENT, CREDIT or ISSUE, or on revert for a receipt with a FULL_PAY,
                // TRANSFER_ON_CREDIT or PARTIAL_SETTLEMENT_AND_CREDIT item; showMarksValidation
                // must then agree. Example: revert on an FFD 1.2 device, no action, one FULL_PAY
                // item: containsFullPay is true.
                val oismCheckIncluded = if (isFfd12 || (kkmService.isFp() && fpAndToken && !revert)) {
                    val containsFullPay = (initialAction == OrderAction.FULL_PAYMENT
                            || initialAction == OrderAction.CREDIT
                            || initialAction == OrderAction.ISSUE || (
                            revert && receipt.receipt.items.any {
                                it.calculationMethod == CalculationMethod.FULL_PAY ||
                                        it.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT ||
                                        it.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT
                            }))
                    containsFullPay && receipt.receipt.showMarksValidation(kkmService.isFp(), false, revert)
                } else false

                if (oismCheckIncluded) {
                    // Even when included, the check is skipped for a receipt with no marked items.
                    val marked = PlainUtils.filterMarkedItems(receipt)
                    if (marked.isNotEmpty()) {
                        // cz_disabled is set on revert or without a token; as in the return flow,
                        // a device for which isSalut() holds still gets the offline check when
                        // DISABLE_OISM_CHECK is on.
                        if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                            navigationController.popBackStack(
                                R.id.onlineOrderFragment,
                                false
                            )
                            navigationController.navigate(
                                R.id.action_global_to_oismCheckFragment,
                                bundleOf(
                                    "id" to receipt.id,
                                    "orderId" to orderId.toString(),
                                    "revert" to revert,
                                    "cancel" to false,
                                    "isCheckInOnlineMode" to true,
                                    "isRetailProcess" to false,
                                    "oism_disabled" to (kkmService.isFp() && fpAndToken),
                                    "cz_disabled" to (!fpAndToken || revert)
                                )
                            )
                            return@launch
                        } else if (kkmService.isSalut()) {
                            navigationController.popBackStack(
                                R.id.onlineOrderFragment,
                                false
                            )
                            navigationController.navigate(
                                R.id.action_global_to_oismCheckFragment,
                                bundleOf(
                                    "id" to receipt.id,
                                    "orderId" to orderId.toString(),
                                    "revert" to revert,
                                    "cancel" to false,
                                    "isCheckInOnlineMode" to false,
                                    "isRetailProcess" to false,
                                    "oism_disabled" to (kkmService.isFp() && fpAndToken),
                                    "cz_disabled" to !fpAndToken
                                )
                            )
                            return@launch
                        }
                    }
                }

                // hasPayment from the caller comes before the receipt's own payments: amounts are
                // entered first.
                if (hasPayment) {
                    val arguments = bundleOf(
                        "id" to receipt.id,
                        "orderId" to orderId,
                    )
                    navigationController.popBackStack(
                        R.id.onlineOrderFragment,
                        false
                    )
                    navigationController.navigate(
                        R.id.action_global_to_paymentAmountsFragment,
                        arguments
                    )
                    return@launch
                }

                // оплат нет и сумма ненулевая: вводим суммы оплат
                if (receipt.receipt.payments.isEmpty()) {
                    // A null total counts as zero. compareTo ignores scale, so a total of 0.00
                    // equals zero and skips this step, where equals would not. Example: total
                    // 150.00 with no payments opens payment amounts.
                    if ((receipt.receipt.total ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0) {
                        val arguments = bundleOf(
                            "id" to receipt.id,
                            "orderId" to orderId,
                        )
                        navigationController.popBackStack(
                            R.id.onlineOrderFragment,
                            false
                        )
                        navigationController.navigate(
                            R.id.action_global_to_paymentAmountsFragment,
                            arguments
                        )
                        return@launch
                    }
                }

                // Card payment is due when the receipt has a CARD amount but no transaction yet;
                // on revert, a recorded transaction id also needs the terminal.
                val cardPaymentRequired = receipt.receipt.payments.containsKey(PaymentType.CARD)
                        && receipt.transactionInfo == null
                if (cardPaymentRequired || (revert
                            && (receipt.transactionInfo?.transactionId != null))) {
                    val orgId = userContext.currentOrganization!!
                    val terminals = devicesRepository.loadTerminals(orgId)
                    if (terminals.isNullOrEmpty()) {
                        errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
                        return@launch
                    }
                    navigationController.popBackStack(
                        R.id.onlineOrderFragment,
                        false
                    )
                    // kkmNumber is null when kkmInfo is null.
                    navigationController.navigate(
                        R.id.action_global_to_cardPaymentFragment,
                        bundleOf(
                            "id" to receipt.id.toString(),
                            "orderId" to orderId.toString(),
                            "revert" to revert,
                            "cancel" to false,
                            "kkmNumber" to kkmService.kkmInfo?.kkmNumber,
                            "receiptType" to receipt.receipt.type
                        )
                    )
                    return@launch
                } else if (receipt.fiscalizationInfo == null || revert) {
                    // Otherwise fiscalization opens when the receipt has none yet, and on revert;
                    // a fiscalized receipt without revert ends here with no screen.
                    navigationController.popBackStack(
                        R.id.onlineOrderFragment,
                        false
                    )
                    navigationController.navigate(
                        R.id.action_global_to_fiscalizationFragment,
                        bundleOf(
                            "id" to receipt.id,
                            "orderId" to orderId.toString(),
                            "receiptType" to receipt.receipt.type
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(Event(e.message ?: e.toString()))
            }
        }
    }

    fun resumeRetailPaymentProcess(
        receiptId: Long? = null,
        orderId: Long? = null,
        navigationController: NavController,
        kkmService: KkmService,
        printReceipt: Boolean = true,
        initialAction: OrderAction? = null,
        revert: Boolean = false,
        paymentAmounts: Boolean = false,
        orderPaymentId: Long = -1L
    ) {
        // Launches retailPaymentProcess in viewModelScope and returns at once.
        viewModelScope.launch {
            retailPaymentProcess(receiptId, orderId, initialAction, revert, navigationController, kkmService,
                paymentAmounts, printReceipt)
        }
    }

    /**
     * Retail counterpart of the online flow: mark scan, OISM check, payment amounts, card
     * terminal, fiscalization, stopping at the first that navigates. The mark-scan and OISM
     * screens open on top of the current screen; the later steps first pop back to
     * onlineOrderFragment, and when that fragment is not on the back stack popBackStack returns
     * false and leaves the stack as it is.
     */
    private suspend fun retailPaymentProcess(
        receiptId: Long?,
        orderId: Long?,
        initialAction: OrderAction?,
        revert: Boolean,
        navigationController: NavController,
        kkmService: KkmService,
        paymentAmounts: Boolean,
        printReceipt: Boolean
    ) {
        try {
            val receipt = when {
                // receiptId wins when both ids are given; with both null the orderId!! throws and
                // the catch below posts the error.
                receiptId != null -> receiptsRepository.loadReceiptOrCreate(receiptId, userContext, initialAction, prefs)
                else -> receiptsRepository.loadReceiptOrCreate(orderId!!, userContext, initialAction, prefs)
            }
            // ADD_CHOOSE_CLIENT counts only for receipts without TEXT lines; together with FFD 1.2
            // it gates the OISM check below.
            val addChooseClientFlag = userContext.getBooleanProperty(BoolPref.ADD_CHOOSE_CLIENT)
                    && !receipt.receipt.items.any { it.type == LineType.TEXT }

            // проверка марок
            val needMarc = receipt.receipt.items.any { it.needMarcCodeScan() }
            // The scan screen gets only the receipt id and the retail flag.
            if (needMarc) {
                val arguments = bundleOf(
                    "id" to receipt.id,
                    "isRetailProcess" to true
                )
                navigationController.navigate(
                    R.id.action_global_to_markCodeScanFragment,
                    arguments
                )
                return
            }

            // проверка ОИСМ
            val kkm = kkmService.kkmInfo
            val isFfd12 = kkm?.ffdVersion == FFDVersion.V_1_2
            val crptTokenResponse = crptRepository.loadCrptTokens(userContext.requiredOrgId())
            val code = crptTokenResponse["token"] as String?

            val fpAndToken = !code.isNullOrEmpty()
            // Same branching as the online flows: an online check with cz_disabled set while
            // DISABLE_OISM_CHECK is off, otherwise an offline check only when isSalut() holds,
            // otherwise none.
            if (isFfd12 && addChooseClientFlag
                && receipt.receipt.showMarksValidation(kkmService.isFp(), false, false)) {

                if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                    navigationController.navigate(
                        R.id.action_global_to_oismCheckFragment,
                        bundleOf(
                            "id" to receipt.id,
                            "cancel" to false,
                            "revert" to revert,
                            "isCheckInOnlineMode" to true,
                            "cz_disabled" to true,
                            "oism_disabled" to (kkmService.isFp() && fpAndToken),
                            "isRetailProcess" to true
                        )
                    )
                    return
                } else if (kkmService.isSalut()) {
                    navigationController.navigate(
                        R.id.action_global_to_oismCheckFragment,
                        bundleOf(
                            "id" to receipt.id,
                            "cancel" to false,
                            "revert" to revert,
                            "isCheckInOnlineMode" to false,
                            "isRetailProcess" to true,
                            "cz_disabled" to !fpAndToken,
                            "oism_disabled" to (kkmService.isFp() && fpAndToken)
                        )
                    )
                    return
                }
            }

            // A caller asking for payment amounts gets that screen before existing payments are
            // looked at, with printReceipt passed along.
            if (paymentAmounts) {
                navigationController.popBackStack(
                    R.id.onlineOrderFragment,
                    false
                )
                navigationController.navigate(
                    R.id.action_global_to_paymentAmountsFragment,
                    bundleOf(
                        "id" to receipt.id,
                        "orderId" to orderId,
                        "printReceipt" to printReceipt
                    )
                )
                return
            }

            if (receipt.receipt.payments.isEmpty()) {
                // Same zero test as in the online flow; a null or zero total with no payments goes
                // on to the card and fiscalization checks. printReceipt is not passed on this
                // route.
                if ((receipt.receipt.total ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0) {
                    navigationController.popBackStack(
                        R.id.onlineOrderFragment,
                        false
                    )
                    navigationController.navigate(
                        R.id.action_global_to_paymentAmountsFragment,
                        bundleOf(
                            "id" to receipt.id,
                            "orderId" to orderId
                        )
                    )
                    return
                }
            }
            val cardPaymentRequired = receipt.receipt.payments.containsKey(PaymentType.CARD)
                    && receipt.transactionInfo == null
            // Card due, or revert with a recorded transaction id: a terminal is required, and the
            // card screen is told this is the retail process.
            if (cardPaymentRequired || (revert && receipt.transactionInfo?.transactionId != null)) {
                val orgId = userContext.currentOrganization!!
                val terminals = devicesRepository.loadTerminals(orgId)
                if (terminals.isNullOrEmpty()) {
                    errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
                    return
                }
                navigationController.popBackStack(
                    R.id.onlineOrderFragment,
                    false
                )
                navigationController.navigate(
                    R.id.action_global_to_cardPaymentFragment,
                    bundleOf(
                        "id" to receipt.id.toString(),
                        "orderId" to orderId.toString(),
                        "isRetailProcess" to true,
                        "revert" to revert,
                        "cancel" to false,
                        "kkmNumber" to kkmService.kkmInfo?.kkmNumber,
                        "receiptType" to receipt.receipt.type
                    )
                )
                return
            } else if (receipt.fiscalizationInfo == null) {
                // A receipt without fiscalization info is fiscalized with printReceipt passed on;
                // one that has it ends the flow without navigation.
                navigationController.popBackStack(
                    R.id.onlineOrderFragment,
                    false
                )
                navigationController.navigate(
                    R.id.action_global_to_fiscalizationFragment,
                    bundleOf(
                        "id" to receipt.id,
                        "orderId" to orderId.toString(),
                        "receiptType" to receipt.receipt.type,
                        "printReceipt" to printReceipt
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage.postValue(Event(e.message ?: e.toString()))
        }
    }

    /** The register's mark-code check result goes onto the position it was made for. */
    private fun receiptItemsHolder(items: List<ReceiptItem>) = MarkCodeCheckHolder { item, status ->
        items.firstOrNull { it === item }?.markCodeStatus = status
    }

    /**
     * A document from the shared-KKM queue has no cashier at this desk to ask: a refused mark code
     * is logged and the position is not sold.
     */
    private fun validationDialogCallback(document: Document<Receipt>) = MarkCodeCheckDialog { item ->
        logger.log("Документ ${document.id}: код маркировки позиции ${item.name} не прошёл проверку", true)
        // The callback answers false for each refused code, after the log line is written.
        false
    }

    override fun showError(message: String) {
        // postValue works from any thread, such as the web server's.
        errorMessage.postValue(Event(message))
    }

    /**
     * Prints a session report on the given KKM only when PRINT_PAYMENT_TYPE_REPORT is on. The
     * cashier name is adminName, or getUserForCashdesk when it is null, and the report is laid out
     * for the receipt width the device reports.
     */
    fun printPaymentTypeReport(organization: OrganizationEntity,
                               cashdeskOrg: List<ReceiptContainerEntity?>?,
                               openedSessionEntity: ReceiptSessionEntity?,
                               adminName: String?, kkm: KkmInterface) {
        if (userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)) {
            val user = adminName ?: userContext.getUserForCashdesk()
            val line = kkm.getWidthReceipt()
            kkm.print(ReceiptSessionsUtils.buildSessionReport(organization, cashdeskOrg, openedSessionEntity, user, line))
        }
    }

    override suspend fun handleAction(action: WebServerViewModelAction) {
        // A buyer-screen picture pushed to the local server is kept here and the request answered.
        if (action is WebServerViewModelAction.UpdateBuyerScreen) updateBuyerScreenImage(this, action)
        // Every action, buyer-screen updates included, is then emitted; emit suspends the server's
        // handler until collectors have taken it, and the action is dropped when there is none.
        webActionFlow.emit(Event(action))
    }

    override suspend fun handleResult(result: WebServerViewModelResult) {
        // Results take the same route through resultFlow.
        resultFlow.emit(Event(result))
    }

    /**
     * Counts notifications with isRead false and sets the result directly with value, which is
     * allowed because viewModelScope starts the coroutine on the main thread.
     */
    fun loadNotificationsCount() {
        viewModelScope.launch {
            val notifications = notificationRepository.loadNotificationsList()
            val count = notifications.count { !it.isRead }
            notificationsCountLive.value = Event(count)
        }
    }

    /**
     * Replaces scanners with all scanner settings of the organization; currentOrganization must be
     * set.
     */
    fun reloadScanner() {
        viewModelScope.launch {
            val organizationId = userContext.currentOrganization!!
            scanners = devicesRepository.scannerSettingsDao.getByOrganization(organizationId)
        }
    }

    /**
     * Receipts and sessions are synced with the server (every 30 s, from the sync timer); then the
     * activity is asked for the checks and the receipt sync that need the bound KKM.
     */
    private suspend fun syncData() {
        // The two events are posted only after the sync returns; if it throws, neither is posted
        // for that run.
        SyncReceiptsAndSessions(this)()
        checkPropertiesEvent.postValue(Event(Any()))
        syncReceiptsEvent.postValue(Event(Any()))
    }

    /** The automatic shift close is checked on the bound KKM. */
    fun onCheckProperties(service: KkmService) {
        viewModelScope.launch {
            // CheckShiftCoroutine gets this view model and the bound service; run suspends until
            // it ends.
            CheckShiftCoroutine(this@MainViewModel, service).run()
        }
    }

    /**
     * The default KKM is looked up (after the workplace properties are applied) and handed to the
     * activity, which connects it through the bound service.
     */
    fun startKkmSync(service: KkmService) {
        // The auto-POS setup runs before the lookup, so any device it saves is stored before
        // loadDefaultKkm. Then, as in connectCourierKkm, workplace properties are applied and
        // applyDefaultKkm decides; unlike it, connecting is left to the activity through
        // defaultKkmEvent.
        viewModelScope.launch {
            initAutoPos(service)
            val flag = applyWorkplaceProperties()
            val kkmSettingEntity = devicesRepository.loadDefaultKkm(
                userContext.requiredOrgId(),
                userContext.getBooleanProperty(BoolPref.USE_RANDOM_KKM)
            ) ?: return@launch
            if (devicesRepository.applyDefaultKkm(kkmSettingEntity, flag)) {
                defaultKkmEvent.postValue(Event(kkmSettingEntity))
            }
        }
    }

    /**
     * On a POS build's first launch its built-in device is added: connected once for its vendor and
     * number, saved as the organization's default KKM; then the first-launch configuration runs.
     */
    private suspend fun initAutoPos(service: KkmService) {
        // Nothing is set up when there are no auto-POS device settings.
        val setting = getAutoPosDeviceSettings() ?: return
        // Suspends until createConnection calls back, which resumes with Unit; the outcome is read
        // from kkmInfo afterwards.
        suspendCancellableCoroutine<Unit> { cont -> service.createConnection(setting, context) { cont.resume(Unit) } }
        // No kkmInfo after connecting ends the setup without saving.
        val info = service.kkmInfo ?: return
        // A mutable, ordered copy of the device settings; null settings give an empty map.
        val settings = LinkedHashMap(setting.settings.orEmpty())
        // artifactId must be set for the auto-POS device. Messages from saving are shown as
        // toasts; the configuration step runs only when the save reports success.
        if (devicesRepository.saveKkmSettings(userContext, userContext.requiredOrgId(), settings, setting.artifactId!!, info) { toastEvent.postValue(it) }) {
            ConfigurationsCoroutine(this).run()
        }
    }

    /**
     * Same post as notifyRefresh.
     */
    fun emitRefresh() = refreshEvent.postValue(Event(Any()))

    /** The courier's position, received by the activity, is sent to the server. */
    suspend fun updateLocation(location: LatLng) = sendLocationCourierRequest(location)

    /** The scanner settings are read again (for the USB attach and detach handlers). */
    fun getScannerSettings() = reloadScanner()

    /** A scanner was detected: the default scanner is connected through the given service. */
    fun refresh(service: ScannerService) = connectDefaultScanner(service)

    /** The organization is reloaded from the server (every 5 s, from the poll timer). */
    private suspend fun pollServer() = LoadOrganizationCoroutine(this)()

    /** The scales settings are read again, so settings just saved are used. */
    fun resetScaleSettings() = reloadScales()

    /** The scanner settings held here are dropped, so a newly saved scanner is read and connected anew. */
    fun releaseScanner() {
        // Nothing is read here; scanners stays null until reloadScanner runs.
        scanners = null
    }

    fun reloadScales() {
        // Replaces scales with the organization's scale settings once the coroutine completes;
        // until then the previous list stays in use.
        viewModelScope.launch {
            val organizationId = userContext.currentOrganization!!
            scales = devicesRepository.scaleSettingsDao.getByOrganization(organizationId)
        }
    }

    fun reloadPrinters() {
        // Assigns printers asynchronously; print and printWithTemplate see the new list only after
        // this coroutine finishes.
        viewModelScope.launch {
            val organizationId = userContext.currentOrganization!!
            printers = devicesRepository.loadPrinters(organizationId)
        }
    }

    fun reloadDisplay() {
        // The only place displays is assigned.
        viewModelScope.launch {
            val organizationId = userContext.currentOrganization!!
            displays = devicesRepository.displaySettingsDao.findByOrganizationId(organizationId)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Cancelling a java.util.Timer drops its scheduled tasks and ends its thread once any
        // running task returns; a cancelled timer cannot take new tasks.
        dataSyncTimer.cancel()
        pollTimer.cancel()
        heartbeatTimer.cancel()
        sessionCloseTimer.cancel()

        // Stop the services
        KkmService.stopService(context)
        ScannerService.stopService(context)
        ShtrihBackgroundService.stopService(context = context)
        // The server's own scope is cancelled, ending its coroutines, and the shared-KKM worker,
        // when one was created, is disconnected.
        serverController.scope.cancel()
        sharedKkmWorker?.disconnect(true)
    }


    /**
     * Sets up local-server mode on the bound KKM. The workplace result chooses orders mode for
     * initWebServerCores; the device's info and shift state are read, the shared-KKM receiver is
     * looked up, and a SharedKkmWorker is built and started. Three nested catches keep failures
     * apart: worker setup, reading the device, and everything else, which goes to Logcat. After
     * the middle catch the IP refresh runs whenever a factory number is stored, even when reading
     * the device failed.
     */
    suspend fun connectWebserverKkm(kkmService: KkmService) {
        try {
            val isShared = applyWorkplaceProperties()
            devicesRepository.initWebServerCores(
                kkmService = kkmService,
                name = userContext.requiredOrgId(),
                isOrdersMode = isShared
            )

            try {
                // Bridges the callbacks of kkmService.execute into a suspend call: success resumes
                // with the info, shift state and setting id; any device error becomes an
                // IOException with a fixed text, without the original error or message.
                val data: KkmData = suspendCancellableCoroutine { continuation ->
                    kkmService.execute(
                        { connection: KkmInterface, kkmSetting: DeviceSetting ->
                            val kkmInfo = connection.kkmInfo()
                            val kkmState = connection.collectKkmState()

                            // The factory number and fiscal storage number are stored before
                            // resuming, so the check after the middle catch sees this device's
                            // number; kkmNumber must not be null here.
                            prefs.setString(StringPref.LOCAL_FACTORY_NUMBER, kkmInfo.kkmNumber!!)
                            prefs.setString(StringPref.LOCAL_FN, kkmInfo.fiscalStorageNumber)

                            continuation.resume(
                                KkmData(
                                    kkmInfo, kkmState.shiftOpen, kkmSetting.id
                                )
                            )
                        }, { error: Throwable, errorMessage: String ->
                            continuation.resumeWithException(IOException("Не удалось получить данные с кассы"))
                        }
                    )
                }

                // A null receiver makes the !! throw here, outside the inner try, so the middle
                // catch logs it and no worker is built.
                val receiver: SharedKkmReceiver =
                    devicesRepository.getSharedKkmReceiver(data.kkmId!!, userContext.requiredOrgId())!!

                try {
                    // Posted before the organization load and the worker setup.
                    dialogEvent.postValue(Event(Any()))

                    val organization =
                        organizationRepository.getOrganization(userContext.currentOrganization!!)

                    val kkmId: Long = data.kkmId!!

                    // The register's description for the shared queue, from the device info and
                    // the organization's INN; a non-numeric fiscal storage number makes toLong
                    // throw, caught by the inner catch. "NONE", 0 and ffdVersion "1.05" are fixed
                    // values here.
                    val kkm = Kkm(
                        data.kkmInfo.vendor,
                        data.kkmInfo.model,
                        data.kkmInfo.kkmNumber,
                        "NONE",
                        organization.inn,
                        data.kkmInfo.regNumber,
                        data.kkmInfo.fiscalStorageNumber?.toLong(),
                        0,
                        data.kkmInfo.fnEndDate,
                        ffdVersion = "1.05",
                        shiftOpen = data.shiftOpen
                    )

                    // The worker gets viewModelScope and an onRegister callback. onRegister runs
                    // each queued document on the bound KKM through kkmService.execute: items with
                    // a raw code are validated first on FFD 1.2, then the receipt is registered
                    // and the KKT parameters are read; the pair is returned, or the device error
                    // is thrown to the worker.
                    sharedKkmWorker = SharedKkmWorker(
                        context = context,
                        receiver = receiver,
                        userContext = userContext,
                        orgId = userContext.requiredOrgId(),
                        connectorId = kkmId,
                        devicesRepository = devicesRepository,
                        receiptsRepository = receiptsRepository,
                        prefs = prefs,
                        kkm = kkm,
                        scope = viewModelScope,
                        logger = logger,
                        onRegister = { document: Document<Receipt> ->
                            suspendCancellableCoroutine<Pair<FiscalizationInfo, KktParametersInfo?>> { continuation ->
                              kkmService.execute(
                                { connection: KkmInterface, _: DeviceSetting ->
                                    val items = document.request.items.filter {
                                        // Only items that carry a raw mark code go to validation.
                                        !it.rawCode.isNullOrEmpty()
                                    }

                                    // Validation runs only on an FFD 1.2 device and only when such
                                    // items exist; a fresh AtomicBoolean is passed each time, the
                                    // holder sets each item's status and the dialog callback
                                    // refuses each failed code.
                                    if (items.isNotEmpty() && connection.kkmInfo().ffdVersion == FFDVersion.V_1_2) {
                                        connection.validateMarkCodes(
                                            items, document.request.type, AtomicBoolean(),
                                            receiptItemsHolder(items),
                                            validationDialogCallback(document),
                                            true
                                        )
                                    }

                                    // Registered after validation; the holder matched items by
                                    // identity within document.request.items, so the statuses it
                                    // set are on the items being registered.
                                    val fiscalizationInfo =
                                        connection.register(document.request, false)
                                    // Missing KKT parameters throw an IllegalStateException inside
                                    // the execute callback, after the receipt was already
                                    // registered.
                                    val kktParameters = connection.kktParameters
                                        ?: throw java.lang.IllegalStateException("Не удалось получить параметры ККТ")
                                    // Unlike the device read above, the error path here passes the
                                    // device's own throwable on.
                                    continuation.resume(fiscalizationInfo to kktParameters)
                                }, { error: Throwable, _: String ->
                                    continuation.resumeWithException(error)
                                })
                            }
                        }
                    )

                    // Started right after it is assigned; onCleared later disconnects this
                    // instance.
                    sharedKkmWorker!!.start()
                } catch (e: Exception) {
                    // Worker setup failures go to logger; the device data already read and the
                    // stored prefs remain.
                    logger.log("Ошибка Расшаривания кассы: ${e.message}", true)
                }
            } catch (e: Exception) {
                logger.log("Ошибка: ${e.message}", true)
            }

            // Runs after either catch whenever a factory number is stored, including one that was
            // there before this call.
            if (prefs.getString(StringPref.LOCAL_FACTORY_NUMBER) != null) {
                devicesRepository.refreshKkmIp { logger.log(it, true) }
            }
        } catch (e: Exception) {
            // Failures outside the nested tries, such as from applyWorkplaceProperties or
            // initWebServerCores, go only to Logcat under the WEBSERVER_CASHIER_MODE tag.
            android.util.Log.e("WEBSERVER_CASHIER_MODE", "Ошибка: ${e.message}")
        }
    }
}
