package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import livedata.postStringValue
import app.main.MainViewModel
import app.receipt.util.ShiftReports
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import base.Event
import base.SnackMessage
import logging.LogHelper
import operation.ShowBusyRunnable

/**
 * Closes the current shift. Fiscal printers and emulators take a local path and return early;
 * other devices close it through the KKM connection.
 */
suspend fun ReportsViewModel.closeShiftProceed(
    service: KkmService,
    mainViewModel: MainViewModel,
    activity: Activity
) {
    operationState.setLogo(null)
    busy.set(true)

    val sessionId = receiptSessionsRepository.getCurrentSession { postStringValue(it, errorMessage) }
    val receipts = receiptDao.findSessionReceiptsByOrg(sessionId?.internalSession.toString(),
        userContext.currentOrganization!!)

    val organization = organizationRepository.findOrganization(userContext.currentOrganization!!)
    val trade: TradeObjectEntity? = null
    // May be null; every use below falls back to userContext.userForCashdesk.
    var cashier = onlineOrdersRepository.prepareShiftData(prefs, userContext,
        { postStringValue(it, errorMessage) }, { postStringValue(it, successMessage) })

    // Fiscal printer or emulator: the shift is closed without a KKM connection
    if (service.isFp || service.isEmulator) {
        // With no current session there is nothing to close, so the shift-closed error is shown
        // instead.
        if (sessionId != null) {
            if (userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT) && mainViewModel.getPrinters().isNotEmpty()) {
                // Only the first configured printer gets the summary. Its error callback only logs
                // and shows a snack, so the shift still closes.
                val printer = mainViewModel.getPrinters()[0]
                PrinterService.execute(DeviceSetting(printer.id, printer.info, printer.artifactId, printer.settings ?: emptyMap()), context, { connection ->
                    connection.print(ShiftReports.buildShiftSummary(organization, receipts, sessionId, cashier ?: userContext.userForCashdesk, connection.width))
                }, { error, dump ->
                    LogHelper.ErrorLogger.log(logTag, dump)
                    LogHelper.ErrorLogger.log(logTag, error.stackTraceToString())
                    snackMessage.postValue(Event(SnackMessage(SnackType.PRINTER, error.localizedMessage ?: "")))
                })
            }
            // The factory number is sent only for fiscal printers on MSPOS builds; otherwise it is
            // null.
            receiptData.postValue(Event(ReportsViewModel.ReceiptData(cashier ?: userContext.userForCashdesk, organization, trade, sessionId,
                receipts, if (service.isFp && BuildUtils.isMspos()) prefs.getString(StringPref.MSPOS_FACTORY_NUMBER) else null)))
            mainViewModel.sessionCloseTimer.purge()
            operationState.isRunning = false
            busy.set(false)
            successMessage.postValue(Event(context.getString(R.string.operation_done)))
            if (operationState.visible) {
                activity.runOnUiThread(ShowBusyRunnable(this, activity))
            }
        } else {
            busy.set(false)
            operationState.isRunning = false
            errorMessage.postValue(Event(context.getString(R.string.error_shift_closed)))
        }
        return
    }

    service.execute({ connection, kkmSetting ->
        operationState.setLogo(connection.logo())
        val status = connection.collectKkmState()
        // If the device already reports the shift closed, nothing is printed or recorded, but
        // success is still posted.
        if (status.shiftOpen) {
            if (userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)) {
                // The summary is printed before shift(), so it comes ahead of any reports the
                // closing prints.
                connection.print(ShiftReports.buildShiftSummary(organization, receipts, sessionId,
                    cashier ?: userContext.userForCashdesk, connection.getWidthReceipt()))
            }

            // If shift() throws, the error callback runs and the closing is not recorded.
            connection.shift(Cashier(cashier ?: userContext.userForCashdesk, userContext.inn),
                false,
                autoEncashment = userContext.getBooleanProperty(BoolPref.AUTO_ENCASHMENT),
                printReports = "1" == prefs.getString(StringPref.PRINT_SHIFT_REPORTS))
            runOperation(operationRepository, KktOperationType.SHIFT_CLOSING)
        }
        mainViewModel.sessionCloseTimer.purge()
        operationState.isRunning = false
        busy.set(false)
        successMessage.postValue(Event(context.getString(R.string.operation_done)))
        if (operationState.visible) {
            activity.runOnUiThread(ShowBusyRunnable(this, activity))
        }
    }, { error, dump ->
        LogHelper.ErrorLogger.log(logTag, "Ошибка при запросе закрытия смены: $dump")
        LogHelper.ErrorLogger.log(logTag, error.stackTraceToString())
        // Falls back to close_shift_error when the exception has no message.
        errorMessage.postValue(Event(error.message ?: context.getString(R.string.close_shift_error)))
        busy.set(false)
    })
}
