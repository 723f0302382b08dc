/*
 * Reacts to a connected cash register by reading its state and, when the shift needs closing,
 * printing the payment type report and then closing the shift on that device. Preferences, user
 * context, report printing and the close-time check all come from MainViewModel. An open shift
 * whose last open shift is known is closed only inside runIfShiftCloseTimeReached, while an
 * expired shift is closed at once. In both paths the report is printed before shift is called.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.prefs.StringPref

/**
 * Callback invoked with the connected KKM device.
 * If the shift is open or expired, prints the payment type report and closes the shift.
 */
class ShiftConnectedCallback(
    private val viewModel: MainViewModel,
    private val organization: OrganizationEntity,
    private val session: ReceiptSessionEntity,
    private val cashierName: String?,
    private val containers: List<ReceiptContainerEntity>
) : (KkmInterface, DeviceSetting) -> Unit {
    override fun invoke(kkmInterface: KkmInterface, setting: DeviceSetting) {
        val state = kkmInterface.collectKkmState()
        // Only the exact string "1" turns shift reports on; a missing or other value leaves them
        // off. The flag is passed as the last argument to shift.
        val printShiftReports = "1" == viewModel.prefs.getString(StringPref.PRINT_SHIFT_REPORTS)
        // Since && binds tighter than ||, this reads as (open with a known last open shift) or
        // expired. An open shift with a null lastOpenShift that is not expired leads to nothing
        // being done.
        if (state.shiftOpen && state.lastOpenShift != null || state.shiftExpired) {
            // This test comes first, so a shift that is both open and expired still goes through
            // the close-time check.
            if (state.shiftOpen && state.lastOpenShift != null) {
                val openShift = state.lastOpenShift
                viewModel.runIfShiftCloseTimeReached(
                    true, openShift
                ) {
                    // The report falls back to userForCashdesk when cashierName is null, while the
                    // Cashier given to shift falls back to fio().
                    viewModel.printPaymentTypeReport(
                        organization, containers, session, cashierName
                            ?: viewModel.userContext.userForCashdesk, kkmInterface
                    )
                    kkmInterface.shift(
                        Cashier(
                            cashierName ?: viewModel.userContext.fio(),
                            viewModel.userContext.inn
                        ), false, null, null, false, printShiftReports
                    )
                }
            } else {
                // This path runs for expired shifts without a known open shift, with no close-time
                // check.
                viewModel.printPaymentTypeReport(
                    organization, containers, session, cashierName
                        ?: viewModel.userContext.userForCashdesk, kkmInterface
                )
                kkmInterface.shift(
                    Cashier(
                        cashierName ?: viewModel.userContext.fio(),
                        viewModel.userContext.inn
                    ), false, null, null, false, printShiftReports
                )
            }
        }
    }
}
