/*
 * Writes each received string to the debug log under the WEBSERVER_LOG tag.
 */
package com.melrinia.cashdesk.android.repository

import android.util.Log

internal object DevicesRepositorySendLogs4 : (String) -> Unit {
    override fun invoke(it: String) {
        Log.d("WEBSERVER_LOG", it)
    }

}
