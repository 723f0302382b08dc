package com.melrinia.cashdesk.android.core.display

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver

/**
 * A customer display driver plugin, found with java.util.ServiceLoader.
 */
interface DisplayInterface : DeviceDriver {

    /** Opens the display; throws when it cannot be reached. */
    fun connect(context: Context, settings: DisplaySettings)

    fun disconnect()

    /** Shows the command on the display. */
    fun show(command: DisplayCommand)
}
