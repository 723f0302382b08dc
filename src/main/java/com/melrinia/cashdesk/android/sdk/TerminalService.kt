package com.melrinia.cashdesk.android.sdk

import android.graphics.Bitmap
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

/**
 * Entry to the payment terminal plugins.
 */
object TerminalService {

    /** Logo of the terminal plugin with this artifact id, or null when there is none. */
    fun loadLogo(artifactId: String?): Bitmap? =
        DeviceJobs.findDriver(TerminalInterface::class.java, artifactId)?.logo()
}
