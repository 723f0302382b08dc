package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

/**
 * Error callback that passes the message and model.errorMessage to f.z.
 */
class ReportsViewModelOpenShiftProceedErrorCallback2(val model: ReportsViewModel): (String) -> Unit {
    override fun invoke(errorMessage: String) {
        f.z(errorMessage, model.errorMessage)
    }
}
