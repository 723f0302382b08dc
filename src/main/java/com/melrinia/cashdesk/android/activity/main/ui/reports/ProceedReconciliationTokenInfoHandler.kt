package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

internal class ProceedReconciliationTokenInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    /**
     * Token info goes to errorMessage rather than infoMessage, and also ends loading.
     */
    override fun invoke(value: String) {
        f.z(value, model.errorMessage)
        model.loading.set(false)
    }
}
