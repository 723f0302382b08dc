package com.melrinia.cashdesk.android.sdk

import android.content.Context
import android.util.Log
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

/**
 * Runs print jobs on the configured printers: each job connects the printer plugin of the
 * setting, hands it to the action and disconnects it. Jobs run one after another on one worker.
 */
object PrinterService {

    private val worker = DeviceJobs.newWorker()

    fun execute(
        setting: DeviceSetting,
        context: Context,
        action: (PrinterInterface) -> Unit,
        onError: (Throwable, String) -> Unit
    ) {
        val appContext = context.applicationContext
        worker.execute {
            val printer = DeviceJobs.findDriver(PrinterInterface::class.java, setting.artifactId)
            if (printer == null) {
                onError(IllegalStateException("Драйвер принтера не найден: ${setting.artifactId}"), DeviceJobs.describe(setting))
                return@execute
            }
            try {
                printer.connect(appContext, setting)
                try {
                    action(printer)
                } finally {
                    printer.disconnect()
                }
            } catch (e: Throwable) {
                Log.e("PrinterService", "print job failed", e)
                onError(e, DeviceJobs.describe(setting))
            }
        }
    }
}
