package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

internal class ProceedReconciliationFailureHandler(
    private val model: ReportsViewModel
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        // A failure ends the reconciliation run here, so loading is switched off.
        f.z(dump, model.errorMessage)
        model.loading.set(false)
    }
}
