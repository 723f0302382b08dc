package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

/**
 * Hands the error text to f.z together with the model's errorMessage, not infoMessage.
 */
private class CloseShiftContainersErrorHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(error: String) {
        f.z(error, model.errorMessage)
    }
}
