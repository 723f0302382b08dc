package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.enums.ReportOperation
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
