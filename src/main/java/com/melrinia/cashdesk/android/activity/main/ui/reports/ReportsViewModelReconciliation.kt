package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.sdk.TerminalService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Reconciliation of the payment terminals. These run through the terminal service and the main
// activity's client; they stand apart from the view model class so that the class itself (whose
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
                val tokenInfo = pluginsRepository.getPayMeToken(
                    terminal.settings!!["PAYMOB_LOGIN"]!!,
                    userContext.getCurrentOrganization()!!
                ) { loading.set(false) }

                // getPayMeToken is handed a callback that clears loading. If the flag is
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
                activity,
                (activity as MainActivity).tophClient,
                onResult = { result -> onReconciliationResult(result, reportOperation) },
                onError = { error -> onReconciliationError(error) },
                onCancel = { onReconciliationCancel() },
                onFinish = { loading.set(false) },
                autoClose = false
            )
        }
    }
}

/**
 * Запуск сверки итогов
 */
fun ReportsViewModel.startReconciliation(activity: Activity, reconcile: Boolean) {
    viewModelScope.launch {
        if (flowAvailable(activity)) {
            // The loaded list is kept in the terminals field as well as being passed on
            // directly.
            terminals = devicesRepository.getPaymentTerminals()
            proceedReconciliation(
                terminals,
                activity,
                if (reconcile) ReportOperation.RECONCILIATION else ReportOperation.CLOSE_ARCHIVE
            )
        }
    }
}
