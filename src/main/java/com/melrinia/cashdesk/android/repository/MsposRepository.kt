/*
 * Binds to an external fiscal core service over AIDL, but only on devices where
 * BuildUtils.isNew9830() is true, and gets a barcode scanner from it. scanCode then lets callers
 * read one code at a time through a suspending call. The repository watches the process lifecycle:
 * onStop unbinds and drops the scanner, and onStart binds again. On other devices nothing is
 * bound, so scanner stays null and scanCode returns null. The binding fields are changed by
 * service callbacks and lifecycle events, and scanner is read on the IO dispatcher.
 */
package com.melrinia.cashdesk.android.repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.multisoft.drivers.fiscalcore.IFiscalCore
import com.multisoft.drivers.fiscalcore.IScanner
import com.melrinia.cashdesk.android.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MsposRepository(
    private val context: Context,
    private val logger: Logger,
) : DefaultLifecycleObserver {

    /**
     * Null until the service connects and GetScanner succeeds. It goes back to null on disconnect
     * and in onStop.
     */
    var scanner: IScanner? = null
        private set

    /**
     * Set only while a ScanCode call is running. It is read and set under the repository's lock
     * and cleared in finally.
     */
    @Volatile
    private var scanning = false
    /**
     * Becomes true only after both the binder and the scanner were obtained without an exception.
     */
    private var connected: Boolean = false
    private var connection: ServiceConnection? = null
    private var fiscalCore: IFiscalCore? = null

    init {
        if (BuildUtils.isNew9830()) {
            connect()
            // Lifecycle.addObserver must run on the main thread, so on isNew9830 devices this
            // class has to be created there.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    // Binds to the fiscal core service and takes its scanner once connected
    private fun connect() {
        try {
            connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    try {
                        fiscalCore = IFiscalCore.Stub.asInterface(service)
                        // If GetScanner throws, fiscalCore may already be set while connected
                        // stays false.
                        scanner = fiscalCore?.GetScanner(null)
                        connected = true
                    } catch (e: Exception) {
                        logger.log(e.stackTraceToString(), true)

                        connected = false
                    }
                }

                // The connection object is kept, so onStart does not rebind. The system can call
                // onServiceConnected again if the service comes back.
                override fun onServiceDisconnected(name: ComponentName?) {
                    fiscalCore = null
                    scanner = null
                    connected = false
                }
            }

            // The action is the AIDL interface's class name. setPackage makes the intent explicit,
            // which recent Android versions require for binding to a service.
            val intent = Intent(IFiscalCore::class.java.name)
            intent.setPackage("com.multisoft.drivers.fiscalcore")
            // The boolean result of bindService is ignored. If binding fails, connection stays
            // non-null, and onStart will not try again until onStop clears it.
            connection?.let { context.bindService(intent, it, Context.BIND_AUTO_CREATE) }
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
        }
    }


   /**
    * Returns null when there is no scanner, when a scan is already running, or when ScanCode
    * throws. Otherwise it returns whatever ScanCode returns. Because the call runs on
    * Dispatchers.IO, a scan that blocks does not hold up the caller's thread.
    */
   suspend fun scanCode() = withContext(Dispatchers.IO) {
        scanner?.let {
            // The check and the set happen together inside one lock, so two coroutines cannot both
            // start a scan. For example, a second call made while the first is waiting in ScanCode
            // gets null at once rather than waiting.
            if (synchronized(this@MsposRepository) { if (scanning) true else { scanning = true; false } }) {
                null
            } else {
                try {
                    it.ScanCode(null)
                } catch (e: Exception) {
                    logger.log(e.stackTraceToString(), true)
                    null
                } finally {
                   scanning = false
                }

            }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Skips rebinding when the device is not isNew9830 or the service is already connected or
        // being bound (the observer is added right after the first bind, and gets ON_START at once).
        if (!BuildUtils.isNew9830() || connected || connection != null) return

        connect()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        try {
            // unbindService runs whenever a binding was requested, even if it never connected. The
            // connection and scanner are dropped in either case, so the next onStart builds a fresh binding.
            if (connection != null) {
                connection?.let { context.unbindService(it) }
                logger.log("Успешно отключились от фискального ядра", true)
                connected = false
            } else {
                logger.log("Попытка отключения, но сервис не был подключен", true)
            }
            connection = null
            scanner = null
        } catch (e: Exception) {
            // If unbindService throws, connection and scanner are not cleared, so the next onStart
            // will not rebind.
            logger.log(e.stackTraceToString(), true)
        }
    }
}
