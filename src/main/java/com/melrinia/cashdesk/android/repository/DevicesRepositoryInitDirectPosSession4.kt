/*
 * String callback that writes each message it receives to the debug log.
 */
package com.melrinia.cashdesk.android.repository

import android.util.Log

internal object DevicesRepositoryInitDirectPosSession4 : Function1<String, Unit> {
    override fun invoke(p1: String) {
        Log.d("WEBSERVER_LOG", p1)
    }
}
