/*
 * Logs a failed resume as two explicit entries in the model's logger: first a message carrying the
 * dump, then the error's stack trace.
 */
package com.melrinia.cashdesk.android.activity.main

internal class ResumeRetailPaymentErrorAction(
    private val model: MainViewModel
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        model.logger.log(
            "Ошибка при запросе сверки итогов: $dump",
            explicit = true
        )
        model.logger.log(
            error.stackTraceToString(),
            explicit = true
        )
    }
}
