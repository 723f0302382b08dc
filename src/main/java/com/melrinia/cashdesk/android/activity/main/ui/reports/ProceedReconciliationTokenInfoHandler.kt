/*
 * String callback that posts its value to the view model's error event, not the info event, and
 * clears the loading flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


internal class ProceedReconciliationTokenInfoHandler(
    private val model: ReportsViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        model.errorMessage.postValue(Event(value))
        model.loading.set(false)
    }
}
