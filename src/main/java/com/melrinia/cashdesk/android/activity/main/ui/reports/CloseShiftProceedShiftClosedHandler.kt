/*
 * Takes a KkmInterface and stores its logo in viewData. If the device reports an open shift, it
 * may print a session report and then calls shift with the current cashier. Whether or not a shift
 * was open, it then purges the main model's session close timer, hides the view, clears loading
 * and posts a done message. It may also start closing terminal shifts.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.ReceiptSessionsUtils

internal class CloseShiftProceedShiftClosedHandler(
    private val model: ReportsViewModel,
    private val organization: OrganizationEntity,
    private val receipts: List<ReceiptContainerEntity>,
    private val session: ReceiptSessionEntity?,
    private val userName: String?,
    private val mainViewModel: MainViewModel,
    private val activity: Activity
) : (KkmInterface, DeviceSetting) -> Unit {
    override fun invoke(ki: KkmInterface, kkmSetting: DeviceSetting) {
        model.viewData.bitmap = ki.logo()
        // Both the report and the shift call are skipped when no shift is open, but the cleanup
        // below still runs.
        if (ki.collectKkmState().shiftOpen) {
            // The payment-type report setting gates only this extra session report, which is
            // printed before the shift call.
            if (model.userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)) {
                val displayName = userName ?: model.userContext.getUserForCashdesk()
                val receiptWidth = ki.getWidthReceipt()
                ki.print(
                    ReceiptSessionsUtils.buildSessionReport(
                        organization,
                        receipts,
                        session,
                        displayName,
                        receiptWidth
                    )
                )
            }
            // Uses the same name fallback as above; the INN from userContext is the Cashier's
            // second argument.
            val displayName = userName ?: model.userContext.getUserForCashdesk()
            val formalName = model.userContext.getInn()
            // printReports is true only when the stored preference is exactly "1"; a missing or
            // different value gives false.
            ki.shift(
                Cashier(displayName, formalName),
                false,
                autoEncashment = model.userContext.getBooleanProperty(BoolPref.AUTO_ENCASHMENT),
                printReports = "1" == model.prefs.getString(StringPref.PRINT_SHIFT_REPORTS)
            )
        }
        // The timer is purged on every path, including when no shift was open.
        mainViewModel.sessionCloseTimer.purge()
        val activity = this.activity

        with(model.viewData) {
            visible = false
            model.loading.set(false)
            model.infoMessage.postValue(Event(model.context.getString(R.string.operation_done)))
            // Inside with, selected is read from viewData; closeTerminalShifts runs on the UI
            // thread only when it is set.
            if (selected) activity.runOnUiThread { model.closeTerminalShifts(activity) }
        }
    }
}
