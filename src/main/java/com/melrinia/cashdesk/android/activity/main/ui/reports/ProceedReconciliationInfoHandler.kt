package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

internal class ProceedReconciliationInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    /**
     * Leaves loading untouched, unlike the failure and token-info handlers.
     */
    override fun invoke(message: String) {
        f.z(message, model.infoMessage)
    }
}
