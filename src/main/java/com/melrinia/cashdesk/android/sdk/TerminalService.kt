package com.melrinia.cashdesk.android.sdk

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.TerminalCallbacks
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

/**
 * Entry to the payment terminal plugins.
 */
object TerminalService {

    private const val TAG = "TerminalService"

    private val worker = DeviceJobs.newWorker()

    /** The terminal whose session was opened last; an activity result of its payment app goes to it. */
    @Volatile
    private var current: TerminalInterface? = null

    /**
     * Hands the result of a terminal's payment activity to the current terminal: [action] runs
     * with it on the terminal worker thread; [disconnect] closes the terminal afterwards.
     */
    fun handlePaymentResult(action: (TerminalInterface) -> Unit, disconnect: Boolean) {
        worker.execute {
            val terminal = current ?: return@execute
            try {
                action(terminal)
            } catch (e: Throwable) {
                Log.e(TAG, "Terminal result failed", e)
            } finally {
                if (disconnect) {
                    current = null
                    terminal.disconnect()
                }
            }
        }
    }

    /** Logo of the terminal plugin with this artifact id, or null when there is none. */
    fun loadLogo(artifactId: String?): Bitmap? =
        DeviceJobs.findDriver(TerminalInterface::class.java, artifactId)?.logo()

    /**
     * Connects the terminal plugin of [setting] and runs [action] with it on the terminal worker
     * thread. A missing plugin or a failure goes to [onError] with a text naming the device. A
     * payment or revert gives the terminal the [callbacks] its outcome goes to.
     */
    fun execute(
        setting: DeviceSetting,
        context: Context,
        action: (TerminalInterface) -> Unit,
        onError: (Throwable, String) -> Unit,
        callbacks: TerminalCallbacks? = null
    ) {
        val appContext = context.applicationContext
        worker.execute {
            try {
                val terminal = DeviceJobs.findDriver(TerminalInterface::class.java, setting.artifactId)
                    ?: throw IllegalStateException("Драйвер терминала не найден: ${setting.artifactId}")
                if (callbacks != null) terminal.connect(appContext, setting, callbacks) else terminal.connect(appContext, setting)
                current = terminal
                action(terminal)
            } catch (e: Throwable) {
                Log.e(TAG, "Terminal action failed: ${DeviceJobs.describe(setting)}", e)
                onError(e, DeviceJobs.describe(setting))
            }
        }
    }

    /**
     * Connects the terminal plugin of [setting] with its settings and opens its session, on the
     * terminal worker thread. Nobody waits for the outcome: a missing plugin or a failure is
     * only logged.
     */
    fun initSession(setting: DeviceSetting, context: Context) {
        val appContext = context.applicationContext
        worker.execute {
            val terminal = DeviceJobs.findDriver(TerminalInterface::class.java, setting.artifactId)
            if (terminal == null) {
                Log.w(TAG, "Драйвер терминала не найден: ${setting.artifactId}")
                return@execute
            }
            try {
                terminal.connect(appContext, setting)
                try {
                    terminal.initSession()
                } catch (e: Throwable) {
                    runCatching { terminal.disconnect() }
                    throw e
                }
                current = terminal
            } catch (e: Throwable) {
                Log.e(TAG, "Terminal session failed: ${DeviceJobs.describe(setting)}", e)
            }
        }
    }
}
