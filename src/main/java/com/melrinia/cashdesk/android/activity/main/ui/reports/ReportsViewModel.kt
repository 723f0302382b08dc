/*
 * ViewModel behind the reports screen of the cash desk. It starts loadData on the IO dispatcher
 * when created, and the UI reacts through the LiveData events it posts. Button handlers either
 * post one of these events or navigate. loadKkmReports asks the KKM for report texts and stores
 * them in reportTitleStatuses, and the X-report and OFD status clicks later read them from there.
 * Closing a shift first loads the user's online orders on the IO dispatcher, unless the user has
 * the permission to skip that check. Only then does it move to the main thread to open the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.sdk.KkmService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ReportsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository,
    val pluginsRepository: PluginsRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val receiptsDao: ReceiptsDao,
    tradeObjectRepository: TradeObjectRepository,
    val organizationRepository: OrganizationRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    tareOpeningRepository: TareOpeningRepository,
    val valvotraRepository: ValvotraRepository,
    val prefs: Prefs,
    val logger: Logger
) : BaseViewModel() {

    /**
     * Holds the enabled flag, which loadKkmReports sets from the KKM shift state after each query.
     */
    val viewData: ReportsViewData = ReportsViewData()
    val progressEvent = MutableLiveData<Event<Boolean>>()

    val refreshEvent = MutableLiveData<Event<Any>>()
    /**
     * Maps a ReportType title to the report text the KKM last returned. It is written only by
     * loadKkmReports and read by the X-report and OFD status click handlers.
     */
    private val reportTitleStatuses = HashMap<String, String>()
    val reportTextEvent = MutableLiveData<Event<String>>()

    lateinit var terminals: List<TerminalSettingEntity>

    /**
     * Starts with a value, so the first observer gets one init signal as soon as it subscribes.
     */
    val initEvent = MutableLiveData<Event<Any>>(Event(Any()))

    val resetEvent = MutableLiveData<Event<Any>>()

    val printDocumentEvent = MutableLiveData<Event<PrintDocument>>()

    val reportTypeEvent = MutableLiveData<Event<ReportType>>()

    val shiftDocumentEvent = MutableLiveData<Event<ShiftDocument>>()

    var job: Job? = null

    init {
        // Loading starts on the IO dispatcher as soon as the ViewModel is created, before any
        // click can arrive.
        viewModelScope.launch(Dispatchers.IO) {
            loadData()
        }
    }

    /**
     * Обработчик нажатия кнопки "Обновить"
     */
    fun onRefreshClick(v: View) {
        // Event(Any()) carries no payload and only signals the observer, and postValue may be
        // called from any thread.
        refreshEvent.postValue(Event(Any()))
    }

    /**
     * Обработчик нажатия кнопки "Закрыть смену"
     */
    fun onCloseShiftClick(view: View) {
        // Users without the permission to close without the order check must first have their
        // online orders loaded. Users with it go straight to the close-shift dialog in the else
        // branch.
        if (!userContext.hasPermission(Permission.CLOSE_SESSION_WITHOUT_CHECK_ONLINE_ORDERS)) {
            // проверка наличия актуальных неначатых и неактуальных незакрытых
            viewModelScope.launch(Dispatchers.IO) {
                loading.set(true)

                // When there is no connection, the message is shown as info rather than as an
                // error, and the code goes on with whatever page loadMy returns.
                val containersCallback: (String) -> Unit = { infoMessage.postValue(Event(it)) }
                val errorsCallback: (String) -> Unit = { errorMessage.postValue(Event(it)) }
                val page = onlineOrdersRepository.loadMy(
                    organizationId = userContext.requiredOrgId(),
                    pageSize = null,
                    pageOffset = null,
                    onError = errorsCallback,
                    onNoConnection = containersCallback,
                    userLogin = userContext.getLogin()
                )

                var containers = page.items

                // With SHOW_ACTUAL_ORDERS on, orders with no delivery time are dropped and future
                // ones are kept. Past ones are kept only when DateUtils.isSameDayAsCurrent returns
                // true for them, for example a delivery earlier today but not one from yesterday.
                if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
                    containers = containers.filter {
                        val deliveryTime = it.onlineOrder.deliveryTime
                        when {
                            deliveryTime == null -> false
                            deliveryTime <= System.currentTimeMillis() -> {
                                DateUtils.isSameDayAsCurrent(deliveryTime)
                            }
                            else -> true
                        }
                    }
                }

                // The loading indicator is cleared before navigating, so it does not stay on while
                // the dialog is open.
                loading.set(false)

                // Navigation touches the view and its NavController, so it has to run on the main
                // thread and not on the IO dispatcher this coroutine runs on.
                withContext(Dispatchers.Main) {
                    navigateToCloseShiftDialog(view, containers)
                }
            }
        } else {
            view.findNavController().navigate(R.id.action_reportsFragment_to_closeShiftDialog)
        }
    }

    fun onGoodsReportClick(v: View) {
        reportTypeEvent.postValue(Event(ReportType.GOODS_REPORT))
    }

    /**
     * Обработчик нажатия кнопки "Завершение приема платежей"
     */
    fun onIntroductionPaymentClick(view: View) {
        reportTypeEvent.postValue(Event(ReportType.INTRODUCTION_PAYMENT))
    }

    fun showPrintReportDialog(view: View, operation: ReportOperation) {
        // Confirming the dialog runs PrintReportAction with this view, this ViewModel and the
        // chosen operation, while declining runs PrintReportNoop.
        val dialogData = DialogData(
            textMessage = context.getString(R.string.reports_galtatra_dialog),
            textPositiveButton = context.getString(R.string.ok),
            doPositive = PrintReportAction(view, this, operation),
            doNegative = PrintReportNoop
        )

        this.dialogData.postValue(Event(dialogData))
    }

    /**
     * Обработчик нажатия кнопки "Статусы обмена с ОФД"
     */
    fun onOfdExchangeStatusClick(v: View) {
        // This only works after reportTitleStatuses has an entry under the OFD status title.
        // Without one, the click does nothing.
        val text = reportTitleStatuses[ReportType.OFD_EXCHANGE_STATUS.title] ?: return
        reportTextEvent.postValue(Event(text))
    }

    /**
     * Обработчик нажатия кнопки "X-отчет"
     */
    fun onXReportClick(v: View) {
        // Expects loadKkmReports to have stored the X-report text, which it does only while the
        // KKM reports an open shift. That shift state is also what shows the X-report button.
        val text = reportTitleStatuses[ReportType.X.title]!!
        reportTextEvent.postValue(Event(text))
    }

    /**
     * Asks the KKM for the texts the X-report and OFD status buttons show; the X-report exists
     * only while the shift is open, and its button shows with it.
     */
    fun loadKkmReports(kkmService: KkmService) {
        // The first lambda receives the KKM and runs the queries, and the second receives the
        // exception and a string that goes into the logged message.
        kkmService.execute({ kkm, _ ->
            reportTitleStatuses[ReportType.OFD_EXCHANGE_STATUS.title] = kkm.ofdExchangeStatus()
            viewData.enabled = kkm.collectKkmState().shiftOpen
            // When the shift is closed, the old X-report text is removed, so a stale report from
            // an earlier shift cannot be shown.
            if (viewData.enabled) reportTitleStatuses[ReportType.X.title] = kkm.xReport()
            else reportTitleStatuses.remove(ReportType.X.title)
            // Observers of viewData are notified only after both the enabled flag and the stored
            // texts are updated.
            viewData.notifyPropertyChanged(358)
        }, { e, s -> logger.log("Ошибка при запросе отчетов ККМ $s: ${e.message}", true) })
    }

    /** Prints again, on the KKM, the fiscal document with the number the cashier typed. */
    fun printByFd(kkmService: KkmService, fdNumber: String?) {
        // The input is trimmed and parsed as a Long, so " 123 " prints document 123. Null, blank
        // or non-numeric input such as "12a" posts the empty-field error and returns before the
        // KKM is called.
        val number = fdNumber?.trim()?.toLongOrNull()
            ?: return errorMessage.postValue(Event(context.getString(R.string.field_empty_error)))
        // Loading is turned on before the KKM call and turned off in both the success and the
        // failure callback.
        loading.set(true)
        kkmService.execute({ kkm, _ ->
            kkm.printDocument(number)
            loading.set(false)
            infoMessage.postValue(Event(context.getString(R.string.operation_done)))
        }, { e, _ ->
            loading.set(false)
            // Falls back to the exception's toString when it has no message, so the user never
            // gets an empty error.
            errorMessage.postValue(Event(e.message ?: e.toString()))
        })
    }

    fun onResetClick(v: View) {
        resetEvent.postValue(Event(Any()))
    }

    fun onNotImplementedClick(v: View) {
        infoMessage.postValue(Event("Не реализовано"))
    }

    /**
     * Payload of shiftDocumentEvent, which carries a shift's user, organization, trade object,
     * session and receipts. Unless set otherwise, open is true and print is false, and
     * receiptSessionEntity is a var so it can be filled in after the document is built.
     */
    data class ShiftDocument(
        val userForCashdesk: String,
        val organization: OrganizationEntity,
        val tradeObject: TradeObjectEntity?,
        var receiptSessionEntity: ReceiptSessionEntity? = null,
        val receipts: List<ReceiptContainerEntity>? = null,
        val open: Boolean = true,
        val print: Boolean = false
    )

    companion object {
        @JvmStatic
        fun navigateToDocuments(view: View) {
            view.findNavController()
                .navigate(ReportsFragmentDirections.actionReportsFragmentToDocumentsFragment())
        }

        @JvmStatic
        fun navigateToIntroductionPayment(view: View) {
            // The generated directions take one argument, which is passed as true here.
            val directions = ReportsFragmentDirections.actionReportsFragmentToIntroductionPaymentFragment(true)
            view.findNavController().navigate(directions)
        }

        @JvmStatic
        fun navigateToOpenShiftDialog(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_openShiftDialog)
        }

        @JvmStatic
        fun navigateToFdPrintingDialog(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_printFdDialog)
        }

        @JvmStatic
        fun navigateToUserProfile(view: View) {
            view.findNavController()
                .navigate(ReportsFragmentDirections.actionReportsFragmentToUserProfileFragment())
        }
    }
}
