/*
 * An error callback that logs a failure message with the dump under WEBSERVER_LOG and ignores the
 * throwable.
 */
package com.melrinia.cashdesk.android.repository

import android.util.Log

internal object DevicesRepositorySendLogs2 : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        Log.d("WEBSERVER_LOG", "Не удалось отправить логи: $dump")
    }
}
