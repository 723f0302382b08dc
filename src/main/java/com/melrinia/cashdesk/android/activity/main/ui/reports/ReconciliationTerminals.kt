/*
 * Chooses payment terminals and starts reconciliation on them. Terminals are loaded for the
 * current organization, and those that TerminalUtils.isSbpAndExternal flags are dropped. An empty
 * list posts an error. A Z-report or a single terminal goes straight to proceedReconciliation.
 * Otherwise a single-choice dialog lets the user pick a terminal through TerminalChoiceListener.
 * closeTerminalShifts launches the Z-report path.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.app.AlertDialog
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.models.Event

suspend fun ReportsViewModel.loadTerminalsForReconciliation(
    activity: Activity,
    z_report: Boolean
) {
    // currentOrganization must be set, because the !! throws otherwise.
    val activeTerminals = devicesRepository.loadTerminals(
        userContext.currentOrganization!!
    ).filterNot { terminal ->
        TerminalUtils.isSbpAndExternal(terminal.artifactId)
    }

    when {
        activeTerminals.isEmpty() -> {
            errorMessage.postValue(Event(activity.getString(R.string.card_pay_system_error)))
        }

        // Emptiness is checked first, so a Z-report never starts with no terminals; here every
        // remaining terminal is passed at once.
        z_report -> proceedReconciliation(activeTerminals, activity, ReportOperation.Z_REPORT)
        // A list of size 1 skips the chooser dialog, and its only terminal is passed on alone.
        activeTerminals.size == 1 -> proceedReconciliation(listOf(activeTerminals[0]), activity, ReportOperation.Z_REPORT)
        else -> AlertDialog.Builder(activity)
            .setTitle(R.string.chose_payment_terminal)
            .setSingleChoiceItems(
                activeTerminals.map { it.info?.vendor.orEmpty() }.toTypedArray(),
                -1,
                TerminalChoiceListener(this@loadTerminalsForReconciliation, activeTerminals, activity)
            )
            .create()
            .show()

    }


}

/**
 * Closes the shifts of the payment terminals after the KKM shift: a Z-report over every terminal.
 */
fun ReportsViewModel.closeTerminalShifts(activity: Activity) {
    // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
    viewModelScope.launch {
        loadTerminalsForReconciliation(activity, true)
    }
}
