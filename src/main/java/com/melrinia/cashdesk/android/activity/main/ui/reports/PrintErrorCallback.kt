/*
 * Reports a failed print request for the reports fragment: it logs the request dump and the full
 * stack trace under the fragment's log tag, then shows a KKM snack message and clears the busy
 * flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.SnackType
import logging.LogHelper
import base.Event
import base.SnackMessage

class PrintErrorCallback(
    private val fragment: ReportsFragment
) :
    kotlin.jvm.functions.Function2<Throwable, String, kotlin.Unit> {
    override fun invoke(error: Throwable, dump: String) {
        LogHelper.ErrorLogger.log(
            fragment.logTag,
            "Ошибка при запросе печати: $dump"
        )
        LogHelper.ErrorLogger.log(
            fragment.logTag,
            error.stackTraceToString()
        )
        // When the throwable has no message, the snack shows a fixed fallback text instead of an
        // empty one.
        fragment.state.snackMessage.postValue(Event(SnackMessage(SnackType.KKM, error.message?: "Ошибка при запросе печати")))
        fragment.state.busy.set(false)
    }
}
