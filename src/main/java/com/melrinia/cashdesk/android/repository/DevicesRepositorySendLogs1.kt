/*
 * A reusable callback that asks the given terminal connection to send its logs.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

internal object DevicesRepositorySendLogs1 : (TerminalInterface) -> Unit {
    override fun invoke(connection: TerminalInterface) {
        connection.sendLogs()
    }

}
