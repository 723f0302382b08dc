/*
 * Closes the cash register shift automatically when the auto-close preference is on. It first
 * collects the synced cashier name, the current receipt session, the organization and that
 * session's receipts, then reads the register state through KkmService. A shift open for at least
 * a day, or one reported as expired, is either handed to scheduleAutoShiftClose with a
 * ShiftCloseAction or closed on the spot after a payment-type report. Register failures are logged
 * and recorded as a failed shift-closing operation. A second scheduled close path, tied to the
 * open receipt session, prints a shift summary and a close-shift report on fiscal-printer or
 * emulator setups.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.database.migrations.postToLiveData
import app.receipt.util.ShiftReports
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import ja.LogHelper
import kotlinx.coroutines.launch
import ma.Event
import ma.SnackMessage

suspend fun MainViewModel.checkShift(kkmService: KkmService) {
    // With the auto shift close preference off, nothing is queried or scheduled and the function
    // returns at once.
    if (!userContext.getBooleanProperty(BoolPref.AUTO_SHIFT_CLOSE)) return
    // The name can be null, and each later use falls back to a field of userContext, so a failed
    // sync still yields a cashier; the two callbacks send sync log lines to separate LiveData
    // streams.
    val syncAndGetCashierName = onlineOrdersRepository.syncAndGetCashierName(
        prefs, userContext, { postToLiveData(it, firstLogLiveData) }, { postToLiveData(it, secondLogLiveData) }
    )
    val currentSession = receiptSessionsRepository.getCurrentSession()
    // This !! and the one on the receipts lookup require a current organization; without one the
    // call throws before the register is touched.
    val organization = organizationRepository.findOrganization(userContext.currentOrganization!!)
    val tradeObject: TradeObjectEntity? = null
    // The session key is the text form of the internal session id, so with no current session
    // java.lang.String.valueOf gives the literal "null".
    val receipts = receiptsRepository.receiptRepository.getReceiptsBySession(
        java.lang.String.valueOf(currentSession?.internalSession),
        userContext.currentOrganization!!
    )
    kkmService.execute({ connection: KkmInterface, kkmSetting: DeviceSetting ->
        val kkmState = connection.collectKkmState()
        // Shift reports print only when the stored preference string is exactly "1"; any other or
        // missing value means false.
        val printShiftReports = "1" == prefs.getString(StringPref.PRINT_SHIFT_REPORTS)
        val lastOpenShift = kkmState.lastOpenShift
        // The shift has to be closed once it has been open for 24 hours or the device reports it as expired
        val isShiftOver24Hours = lastOpenShift != null && System.currentTimeMillis() - lastOpenShift >= 24 * 60 * 60 * 1000
        // && binds tighter than ||, so this reads (open and at least 86,400,000 ms old) or
        // expired; for example, a shift opened 25 hours ago qualifies, and so does any expired one
        // whatever its open flag.
        if (kkmState.shiftOpen && isShiftOver24Hours || kkmState.shiftExpired) {
            // An open shift with a known open time goes to the scheduler instead of being closed
            // here, so the else branch runs only for an expired shift that is closed or has no
            // open time.
            if (kkmState.shiftOpen && kkmState.lastOpenShift != null) {
                scheduleAutoShiftClose(
                    true, kkmState.lastOpenShift,
                    ShiftCloseAction(
                        this, organization, receipts, currentSession,
                        syncAndGetCashierName, connection, printShiftReports
                    )
                )
            } else {
                // The payment-type report is printed before the shift is closed, over the same
                // register connection.
                printPaymentTypeReport(
                    organization, receipts, currentSession,
                    syncAndGetCashierName ?: userContext.userForCashdesk, connection
                )
                // The register cashier falls back to fio(), while the report above falls back to
                // userForCashdesk.
                val shiftCashierName = syncAndGetCashierName ?: userContext.fio()
                val shiftCashierInn = userContext.inn
                connection.shift(
                    Cashier(shiftCashierName, shiftCashierInn),
                    false, null, null, false, printShiftReports
                )
                finishKktOperation(kktOperationsRepository, KktOperationType.SHIFT_CLOSING)
            }
        }
    }, { error: Throwable, dump: String ->
        LogHelper.log(logger, "Закрытие смены Ошибка: $error", false)
        finishKktOperation(
            kktOperationsRepository,
            KktOperationType.SHIFT_CLOSING, "Ошибка. Не удалось закрыть смену"
        )
    })
    // This scheduling is keyed to the receipt session: it is active only when a session exists and
    // has no close time, and it uses that session's open time.
    scheduleAutoShiftClose(
        currentSession != null && currentSession.closed == null,
        currentSession?.open
    ) {
        viewModelScope.launch {
            // The session is reloaded when the scheduled action runs, so the reports use that copy
            // and not currentSession.
            val session = receiptSessionsRepository.loadSession { postToLiveData(it, firstLogLiveData) }
            // Reports are printed here only for fiscal-printer or emulator registers.
            if (kkmService.isFp || kkmService.isEmulator) {
                if (userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)) {
                    if (printers.isNotEmpty()) {
                        // Only the first configured printer receives the shift summary, which is
                        // built for that printer's line width.
                        val printer = printers[0]
                        // A printer with no settings is connected with an empty settings map.
                        PrinterService.execute(
                            DeviceSetting(
                                deviceId = printer.id,
                                deviceClientInfo = printer.info,
                                confArtifactId = printer.artifactId,
                                connectionSettings = printer.settings ?: emptyMap()
                            ),
                            context, { connection: PrinterInterface ->
                                val reportCashierName = syncAndGetCashierName
                                    ?: userContext.userForCashdesk
                                connection.print(
                                    ShiftReports.buildShiftSummary(
                                        organization,
                                        receipts,
                                        session,
                                        reportCashierName,
                                        connection.width
                                    )
                                )
                            }, { error: Throwable, dump: String ->
                                LogHelper.log(logger, dump, false)
                                LogHelper.log(logger, error.stackTraceToString(), false)
                                snackEvents.postValue(Event(SnackMessage(SnackType.PRINTER, error.localizedMessage ?: "")))
                            }
                        )
                    }
                }
                // Both !! require that loadSession returned a session and that the builder
                // returned a report. The factory number is passed only on MSPOS builds with a
                // fiscal printer.
                val closeShiftReport = ShiftReports.buildCloseShiftReport(
                    syncAndGetCashierName ?: userContext.userForCashdesk,
                    organization,
                    session!!,
                    receipts,
                    if (kkmService.isFp && BuildUtils.isMspos()) prefs.getString(StringPref.MSPOS_FACTORY_NUMBER) else null
                )!!
                // The close-shift report goes to all printers, and each failure shows its dump
                // text in a printer snack.
                printToAllPrinters(closeShiftReport, context) { error: Throwable, dump: String ->
                    snackEvents.postValue(
                        Event(
                            SnackMessage(
                                SnackType.PRINTER, dump
                            )
                        )
                    )
                }
            }
        }
    }
}
