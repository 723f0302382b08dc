package com.melrinia.cashdesk.android.core.scanner

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver

/**
 * A COM/USB barcode scanner driver plugin, found with java.util.ServiceLoader.
 */
interface ScannerInterface : DeviceDriver {

    /** Opens the scanner; every barcode read afterwards goes to [onBarcode]. */
    fun connect(context: Context, settings: ScannerSettings, onBarcode: (String) -> Unit)

    fun disconnect()

    /** True while the scanner is open and answers. */
    fun checkConnection(): Boolean
}
