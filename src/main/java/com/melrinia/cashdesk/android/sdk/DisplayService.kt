package com.melrinia.cashdesk.android.sdk

import android.content.Context
import android.util.Log
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.display.DisplaySettings

/**
 * Sends orders to the customer display: connects the display plugin of the artifact id, hands
 * it to the action and disconnects it, one job after another.
 */
object DisplayService {

    private val worker = DeviceJobs.newWorker()

    fun execute(
        artifactId: String,
        settings: DisplaySettings,
        context: Context,
        action: (DisplayInterface) -> Unit,
        onError: (Throwable, String) -> Unit
    ) {
        val appContext = context.applicationContext
        worker.execute {
            val display = DeviceJobs.findDriver(DisplayInterface::class.java, artifactId)
            if (display == null) {
                onError(IllegalStateException("Драйвер дисплея не найден: $artifactId"), artifactId)
                return@execute
            }
            try {
                display.connect(appContext, settings)
                try {
                    action(display)
                } finally {
                    display.disconnect()
                }
            } catch (e: Throwable) {
                Log.e("DisplayService", "display job failed", e)
                onError(e, "$artifactId ${settings.device}")
            }
        }
    }
}
