/*
 * Handles a failed register print by logging the full stack trace and posting a KKM snack message.
 * The message is the error's text, or slip_error when the error has none; the dump is ignored.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.models.Event

class PrintErrorHandler(
    private val activity: MainActivity,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        activity.requiredLogger.log(error.stackTraceToString(), true)
        activity.viewModel.snackEvents.postValue(Event(SnackMessage(SnackType.KKM, error.message ?: activity.getString(R.string.slip_error))))
    }
}
