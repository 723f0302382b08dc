package com.melrinia.cashdesk.android.core.cardprovider

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting

/**
 * A payment terminal driver plugin, found with java.util.ServiceLoader.
 */
interface TerminalInterface : DeviceDriver {

    /** Opens the terminal; throws when it cannot be reached. */
    fun connect(context: Context, setting: DeviceSetting)

    fun disconnect()

    /** Sends the terminal's own logs to its vendor (no-op where the terminal keeps none). */
    fun sendLogs()
}
