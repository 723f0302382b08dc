package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.sdk.TerminalService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Reconciliation of the payment terminals, run through the terminal service; it stands apart from the view model class so that the class itself (whose
// ShiftDocument BaseViewModel uses) does not need them to compile.

/**
 * Сверка итогов по каждому терминалу; для PayMe Softpos перед этим запрашивается токен
 */
fun ReportsViewModel.proceedReconciliation(
    terminals: List<TerminalSettingEntity>,
    activity: Activity,
    reportOperation: ReportOperation
) {
    viewModelScope.launch(Dispatchers.IO) {
        viewData.message = null
        loading.set(true)

        // Terminals are handled one after another in list order. Each one is passed to
        // TerminalService separately, and the result callbacks receive the same
        // reportOperation.
        for (terminal in terminals) {
            if (TerminalUtils.isPayMeSoftpos(terminal.artifactId)) {
                val tokenInfo = pluginsRepository.loadPayMeSoftposKey(
                    terminal.settings!!["PAYMOB_LOGIN"]!!,
                    userContext.getCurrentOrganization()!!,
                    ProceedReconciliationTokenInfoHandler(this@proceedReconciliation)
                )

                // loadPayMeSoftposKey is handed a callback that clears loading. If the flag is
                // already false when the call returns, the token was not obtained, so the
                // whole run stops and the remaining terminals are skipped.
                if (!loading.get()) return@launch

                // The token is written into the terminal's own settings map so that the
                // DeviceSetting built below carries it to TerminalService.
                terminal.settings!!["PAYMOB_TOKEN"] = tokenInfo?.token!!
            }

            TerminalService.execute(
                DeviceSetting(terminal.id, terminal.info, terminal.artifactId, terminal.settings ?: emptyMap()),
                context,
                ReconciliationAction(this@proceedReconciliation, reportOperation),
                ProceedReconciliationFailureHandler(this@proceedReconciliation)
            )
        }
    }
}
