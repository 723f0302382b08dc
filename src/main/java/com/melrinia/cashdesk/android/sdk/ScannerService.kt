package com.melrinia.cashdesk.android.sdk

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings

/**
 * The app's bound scanner service: keeps one COM/USB scanner plugin connected and hands every
 * barcode it reads on to the caller's callback.
 */
class ScannerService : Service() {

    companion object {
        fun startService(context: Context) {
            context.startService(Intent(context, ScannerService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, ScannerService::class.java))
        }
    }

    /** Told when the scanner got registered (connected) and of every barcode it reads. */
    interface ScannerCallback {
        fun onRegister()

        fun onBarcode(barcode: String) {}
    }

    inner class LocalBinder : Binder() {
        fun getService(): ScannerService = this@ScannerService
    }

    private val binder = LocalBinder()
    private val worker = DeviceJobs.newWorker()

    @Volatile
    private var connection: ScannerInterface? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        close()
        worker.shutdown()
        super.onDestroy()
    }

    fun isConnected(): Boolean = connection?.checkConnection() == true

    /** Connects the scanner of [settings] as the app's scanner; failures are logged. */
    fun createConnection(settings: ScannerSettings, context: Context, callback: ScannerCallback) {
        val appContext = context.applicationContext
        worker.execute {
            try {
                val scanner = open(appContext, settings) { callback.onBarcode(it) }
                connection = scanner
                callback.onRegister()
            } catch (e: Throwable) {
                Log.e("ScannerService", "scanner connection failed", e)
            }
        }
    }

    /**
     * Connects the scanner of [settings] for a check from the settings screen: [onSuccess] gets
     * the connected scanner, barcodes go to [onBarcodeReceived], failures to [onError].
     */
    fun execute(
        settings: ScannerSettings,
        activity: Activity,
        onSuccess: (ScannerInterface) -> Unit,
        onError: (Throwable, String) -> Unit,
        onBarcodeReceived: (String) -> Unit
    ) {
        val appContext = activity.applicationContext
        worker.execute {
            try {
                val scanner = open(appContext, settings, onBarcodeReceived)
                connection = scanner
                onSuccess(scanner)
            } catch (e: Throwable) {
                Log.e("ScannerService", "scanner check failed", e)
                onError(e, "${settings.comPort} ${settings.device}")
            }
        }
    }

    /** Disconnects the scanner, e.g. when its USB device was detached. */
    fun close() {
        val scanner = connection
        connection = null
        try {
            scanner?.disconnect()
        } catch (e: Throwable) {
            Log.w("ScannerService", "scanner disconnect failed", e)
        }
    }

    private fun open(context: Context, settings: ScannerSettings, onBarcode: (String) -> Unit): ScannerInterface {
        close()
        val scanner = DeviceJobs.findDriver(ScannerInterface::class.java, settings.comPort)
            ?: throw IllegalStateException("Драйвер сканера не найден: ${settings.comPort}")
        scanner.connect(context, settings, onBarcode)
        return scanner
    }
}
