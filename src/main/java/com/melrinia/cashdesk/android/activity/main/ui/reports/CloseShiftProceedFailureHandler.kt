/*
 * Handles a failed close-shift request: logs the given message and the throwable's stack trace,
 * posts an error message for the user and clears the model's loading flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event

internal class CloseShiftProceedFailureHandler(
    private val model: ReportsViewModel
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, errorMessage: String) {
        model.logger.log("Ошибка при запросе закрытия смены: $errorMessage", true)

        val stackTrace = error.stackTraceToString()
        model.logger.log(stackTrace, true)

        // The user sees the throwable's own message; the errorMessage argument is only logged, and
        // a null message falls back to the close_shift_error string.
        val resolvedErrorMessage = error.message
                ?: model.context.getString(R.string.close_shift_error)
        model.errorMessage.postValue(Event(resolvedErrorMessage))
        model.loading.set(false)
    }
}
