package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.models.Event
import kotlinx.coroutines.launch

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

/**
 * Whether the reconciliation can run: the organization has a payment terminal; else the cashier
 * is told so, as the terminal choice of the reports does.
 */
suspend fun ReportsViewModel.flowAvailable(activity: Activity): Boolean =
    devicesRepository.getPaymentTerminals().isNotEmpty().also {
        if (!it) errorMessage.postValue(Event(activity.getString(R.string.card_pay_system_error)))
    }
