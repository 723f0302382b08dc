package com.melrinia.cashdesk.android.core.printer

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument

/**
 * A receipt/label printer driver plugin, found with java.util.ServiceLoader. PrinterService
 * connects it with the stored device setting for each job.
 */
interface PrinterInterface : DeviceDriver {

    /** Paper width in characters, which text reports are laid out to. */
    val width: Int

    /** Opens the printer; throws when it cannot be reached. */
    fun connect(context: Context, setting: DeviceSetting)

    fun disconnect()

    fun print(document: PrintDocument)

    /** Prints the document through the printer's own receipt template (printers that have one). */
    fun printWithTemplate(document: PrintDocument)
}
