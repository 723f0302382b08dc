package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.core.content.f

/**
 * Same shape as the error handler, but pairs the text with the model's infoMessage.
 */
private class CloseShiftContainersInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(info: String) {
        f.z(info, model.infoMessage)
    }
}
