package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

/**
 * Pairs the error text with errorMessage for f.z.
 */
private class CloseShiftProceedCloseSessionHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(error: String) {
        f.z(error, model.errorMessage)
    }
}
