/*
 * Closes the current receipt session, then finishes the shift in one of two ways depending on the
 * KKM device type. For fiscal-printer or emulator devices it can print a payment-type report on
 * the first printer. It then posts a shift document, purges the session close timer and closes
 * terminal shifts when viewData.selected is set. Other devices get all the gathered data through
 * kkmService.execute and its handlers. loading is set at the start, and this function clears it
 * only on the local path.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService

suspend fun ReportsViewModel.closeShiftProceed(kkmService: KkmService, mainViewModel: MainViewModel, activity: Activity) {
    viewData.bitmap = null
    loading.set(true)
    val session = receiptSessionsRepository.closeSession(CloseShiftProceedCloseSessionHandler(this))

    val organizationId = userContext.getCurrentOrganization()!!
    // If session is null, the key passed here is the string "null".
    val receipts = receiptsDao.findLastSessionReceiptsByOrganization(session?.internalSession.toString(), organizationId)
    val organization = organizationRepository.getOrganization(userContext.getCurrentOrganization()!!)
    val localCashier = onlineOrdersRepository.getLocalCashierName(prefs, userContext, CloseShiftProceedLocalCashierNameInfoHandler(this), CloseShiftProceedLocalCashierNameErrorHandler(this))
    // Fiscal printers and emulators finish locally here. Every other device type goes to the else
    // branch.
    if (kkmService.isFp || kkmService.isEmulator) {
        // A null result from closeSession is reported as an already closed shift.
        if (session == null) {
            loading.set(false)
            viewData.visible = false
            errorMessage.postValue(Event(context.getString(R.string.error_shift_closed)))
        } else {
            // Printing needs both the preference and at least one printer. Only printers[0] is
            // used, and null settings become an empty map.
            if (userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT) && mainViewModel.printers.isNotEmpty()) {
                val printer = mainViewModel.printers[0]
                val deviceSettings = DeviceSetting(printer.id, printer.info, printer.artifactId, printer.settings
                    ?: mapOf())
                PrinterService.execute(deviceSettings, context,
                    CloseShiftProceedPrinterHandler(organization, receipts, session, localCashier, this),
                    CloseShiftProceedPrintErrorHandler(this))
            }
            // If no local cashier name was found, the cashdesk user is used. The trade object slot
            // is left null.
            shiftDocumentEvent.postValue(Event(ReportsViewModel.ShiftDocument(localCashier ?: userContext.getUserForCashdesk(), organization, null, session, receipts)))
            mainViewModel.sessionCloseTimer.purge()
            viewData.visible = false
            loading.set(false)
            infoMessage.postValue(Event(context.getString(R.string.operation_done)))

            if (viewData.selected) {
                // closeTerminalShifts is posted to the activity's UI thread.
                activity.runOnUiThread {
                    closeTerminalShifts(activity)
                }
            }
        }
    } else {
        kkmService.execute(CloseShiftProceedShiftClosedHandler(this, organization, receipts, session, localCashier, mainViewModel, activity),
            CloseShiftProceedFailureHandler(this))
    }
}
