/*
 * Error callback for session setup that writes the dump string to the debug log and discards the
 * Throwable.
 */
package com.melrinia.cashdesk.android.repository

import android.util.Log

internal object DevicesRepositoryInitDirectPosSession2 : Function2<Throwable, String, Unit> {
    override fun invoke(p1: Throwable, p2: String) {
        Log.d(
            "WEBSERVER_LOG",
            "Не удалось проинициализировать сессию DirectPosApi: $p2",
        )
    }
}
