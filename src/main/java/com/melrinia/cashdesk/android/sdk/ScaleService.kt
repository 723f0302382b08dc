package com.melrinia.cashdesk.android.sdk

import android.app.Activity
import android.util.Log
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleSettings

/**
 * Keeps the scales connection of the main activity: connects the scales plugin of the settings
 * and reports every weight read as text.
 */
class ScaleService {

    private val worker = DeviceJobs.newWorker()

    @Volatile
    private var connection: ScaleInterface? = null

    /**
     * Connects the scales of [settings] (dropping the previous connection), hands them to
     * [onConnected] and reads one weight into [onWeight]. Failures go to [onError].
     */
    fun checkConnection(
        settings: ScaleSettings,
        activity: Activity,
        onConnected: (ScaleInterface) -> Unit,
        onError: (Throwable, String) -> Unit,
        onWeight: (String) -> Unit
    ) {
        val appContext = activity.applicationContext
        worker.execute {
            close()
            val scales = DeviceJobs.findDriver(ScaleInterface::class.java, settings.artifactId)
            if (scales == null) {
                onError(IllegalStateException("Драйвер весов не найден: ${settings.artifactId}"), settings.device)
                return@execute
            }
            try {
                scales.connect(appContext, settings)
                connection = scales
                onConnected(scales)
                scales.requestWeight { weight -> onWeight(weight.toString()) }
            } catch (e: Throwable) {
                Log.e("ScaleService", "scales connection failed", e)
                onError(e, settings.device)
            }
        }
    }

    fun close() {
        val scales = connection
        connection = null
        try {
            scales?.disconnect()
        } catch (e: Throwable) {
            Log.w("ScaleService", "scales disconnect failed", e)
        }
    }
}
