package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

/**
 * Pairs the info text with infoMessage for f.z.
 */
private class CloseShiftProceedLocalCashierNameInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(info: String) {
        f.z(info, model.infoMessage)
    }
}
