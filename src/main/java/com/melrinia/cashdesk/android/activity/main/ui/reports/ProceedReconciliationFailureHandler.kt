/*
 * Failure callback that posts the dump text, not the Throwable, as an error event and ends the
 * view model's loading state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.Event


internal class ProceedReconciliationFailureHandler(
    private val model: ReportsViewModel
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        model.errorMessage.postValue(Event(dump))
        model.loading.set(false)
    }
}
