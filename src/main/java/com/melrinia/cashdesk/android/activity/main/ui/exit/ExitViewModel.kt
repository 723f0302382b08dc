/*
 * Runs the exit flow of a cash desk screen: it decides whether leaving needs a shift close, and it
 * performs that close. exit reads the observable flags and either posts exitRequested straight
 * away or posts shiftClosedEvent so the screen can start a close. closeShift first closes the
 * session in the repository and loads its receipts, organization and cashier name. On a fiscal
 * printer or emulator it prints the session report through PrinterService and posts a
 * ShiftDocument. Otherwise the device connection prints the report and closes the shift itself.
 * Results reach the screen only through LiveData events and the loading, error and info fields
 * from BaseViewModel.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ErrorData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.ReceiptSessionsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Dependencies come from Hilt, and tradeObjectRepository is a constructor parameter only, not a
 * stored property.
 */
@HiltViewModel
class ExitViewModel @Inject constructor(
    private val userContext: UserContext,
    private val receiptSessionsRepository: ReceiptSessionsRepository,
    tradeObjectRepository: TradeObjectRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val prefs: Prefs,
    private val logger: Logger
) : BaseViewModel() {

    /**
     * The Any payload carries no data, so observers react only to the event arriving.
     */
    val shiftClosedEvent = MutableLiveData<Event<Any>>()
    /**
     * Posted only in the fiscal printer or emulator path, after the repository has returned a
     * closed session.
     */
    val shiftDocumentEvent = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

    /**
     * These flags are read with != true or == true, so a null value counts as false.
     */
    val hasOpenShift = ObservableField<Boolean>(false)
    val hasPendingReceipts = ObservableField<Boolean>(false)
    val canCloseShift = ObservableField<Boolean>(false)

    /**
     * Drafts are deleted only when this flag and hasPendingReceipts are both true.
     */
    val hasReceiptDraft = ObservableField(false)


    /**
     * loading is raised before anything else runs.
     */
    init {
        loading.set(true)
        viewModelScope.launch {
        }
    }

    /**
     * For example, if hasOpenShift is true and canCloseShift is false, it deletes drafts when
     * needed and then posts exitRequested true without closing the shift.
     */
    fun exit(view: View) {
        viewModelScope.launch {
            // With no open shift and no pending receipts, it exits at once and leaves drafts
            // untouched.
            if (hasOpenShift.get() != true && hasPendingReceipts.get() != true) {
                exitRequested.postValue(Event(true))
                return@launch
            }
            if (hasPendingReceipts.get() == true && hasReceiptDraft.get() == true) {
                receiptsRepository.deleteDraftReceipts(userContext.requiredToId())
            }
            // A close is requested only when a shift is open and closing it is allowed; in every
            // other case the user still exits.
            if (hasOpenShift.get() == true && canCloseShift.get() == true) {
                shiftClosedEvent.postValue(Event(Any()))
            } else {
                exitRequested.postValue(Event(true))
            }
        }
    }

    /**
     * Each failure path resets loading and posts exitRequested false, so the screen stays open.
     */
    fun closeShift(kkmService: KkmService, mainViewModel: MainViewModel, context: Context) {
        viewModelScope.launch {
            loading.set(true)
            // The call may return null; its onError only resets loading and posts a message, and
            // the steps below still run.
            val closeSession = receiptSessionsRepository.closeSession(
                onError = {
                    loading.set(false)
                    errorMessage.postValue(Event(it))
                }
            )
            // If closeSession is null, the safe call gives null and Kotlin's toString turns it
            // into the text "null". The !! throws if no organization is set.
            val receipts = receiptsRepository.getSessionReceipts(
                closeSession?.internalSession.toString(),
                userContext.currentOrganization!!
            )
            val organization = organizationRepository.getOrganization(userContext.currentOrganization!!)
            // No trade object is loaded here, so the ShiftDocument always gets null for it.
            val tradeObject: TradeObjectEntity? = null
            // The result may be null. Reports then fall back to userForCashdesk, and the Cashier
            // falls back to fio().
            val localCashierName = onlineOrdersRepository.getLocalCashierName(
                prefs,
                userContext,
                onError = {
                    loading.set(false)
                    errorMessage.postValue(Event(it))
                },
                onWarning = {
                    infoMessage.postValue(Event(it))
                }
            )
            // In this path the shift is closed only through the repository. In the other path the
            // device is told to close its own shift.
            if (kkmService.isFp() || kkmService.isEmulator()) {
                if (closeSession != null) {
                    val printPaymentReport : Boolean = userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)
                    // The report is printed only when the preference is on and at least one
                    // printer is configured, and then always on the first one.
                    if (printPaymentReport && mainViewModel.printers.isNotEmpty()) {
                        val printerModel = mainViewModel.printers[0]
                        // If the printer has null settings, an empty map is used instead.
                        val kkmSetting = DeviceSetting(
                            printerModel.id, printerModel.info, printerModel.artifactId, printerModel.settings ?: emptyMap()
                        )
                        // The code after this call does not depend on whether printing succeeds.
                        // The document is posted and exit is requested either way.
                        PrinterService.execute(
                            kkmSetting,
                            context,
                            { connection ->
                                connection.print(
                                    ReceiptSessionsUtils.buildSessionReport(
                                        organization,
                                        receipts,
                                        closeSession,
                                        localCashierName ?: userContext.userForCashdesk,
                                        connection.width
                                    )
                                )
                            },
                            { error, dump ->
                                logger.log(dump, true)
                                // Both the device dump and the stack trace are logged before the
                                // PRINTER snack is shown, and a null message shows as empty text.
                                logger.log(error.stackTraceToString(), true)
                                loading.set(false)
                                errorData.postValue(
                                    Event(
                                        ErrorData(
                                            SnackType.PRINTER,
                                            error.localizedMessage ?: ""
                                        )
                                    )
                                )
                            }
                        )
                    }
                    // Uses the same cashier fallback as the printed report, so both name the same
                    // person.
                    shiftDocumentEvent.postValue(
                        Event(
                            ReportsViewModel.ShiftDocument(
                                localCashierName ?: userContext.userForCashdesk,
                                organization,
                                tradeObject,
                                closeSession,
                                receipts
                            )
                        )
                    )
                    mainViewModel.sessionCloseTimer.purge()
                    infoMessage.postValue(Event(context.getString(R.string.operation_done)))
                    exitRequested.postValue(Event(true))
                } else {
                    // A null session here means the repository could not close the shift, so a KKM
                    // snack is shown and the user stays.
                    val msg = context.getString(R.string.error_shift_closed)
                    errorData.postValue(
                        Event(
                            ErrorData(
                                SnackType.KKM,
                                msg
                            )
                        )
                    )
                    loading.set(false)
                    exitRequested.postValue(Event(false))
                }
            } else {
                // The first lambda runs with the open connection. The second receives any error
                // together with a device dump.
                kkmService.execute(
                    { connection, kkmSetting ->
                        val kkmState = connection.collectKkmState()
                        // If the device reports no open shift, nothing is printed or closed, but
                        // the timer is purged and exit still proceeds.
                        if (kkmState.shiftOpen) {
                            val printPaymentReport : Boolean = userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)
                            // The report is printed before the shift command, while the session
                            // data is still current on the device.
                            if (printPaymentReport) {
                                connection.print(
                                    ReceiptSessionsUtils.buildSessionReport(
                                        organization,
                                        receipts,
                                        closeSession,
                                        localCashierName ?: userContext.userForCashdesk,
                                        connection.getWidthReceipt()
                                    )
                                )
                            }
                            // Only the exact string "1" turns report printing on; any other value,
                            // null included, turns it off.
                            val printShiftReports = prefs.getString(StringPref.PRINT_SHIFT_REPORTS) == "1"
                            // openShift = false makes this a close-shift call.
                            connection.shift(
                                Cashier(
                                    name = localCashierName ?: userContext.fio(),
                                    inn = userContext.inn
                                ),
                                openShift = false,
                                printReports = printShiftReports
                            )
                        }
                        mainViewModel.sessionCloseTimer.purge()
                        loading.set(false)
                        exitRequested.postValue(Event(true))
                    },
                    { error, dump ->
                        loading.set(false)
                        // The error's own text is not shown; a fixed close-shift message is used
                        // for every failure.
                        errorData.postValue(
                            Event(
                                ErrorData(
                                    SnackType.KKM,
                                    context.getString(R.string.error_close_shift)
                                )
                            )
                        )
                        exitRequested.postValue(Event(false))
                    })
            }
        }
    }

}
