// Stand-in for a COM/USB barcode scanner driver plugin: no scanner behind it. Barcodes given to
// scan() are handed on to the connected listener, as a scanner would after a read.
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.scanner.ScannerInterface
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings

class QueueScanner : ScannerInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.stubs.scanner.queue"

        @Volatile
        private var listener: ((String) -> Unit)? = null

        /** Hands a barcode to the connected scanner's listener; false when none is connected. */
        fun scan(barcode: String): Boolean {
            val l = listener ?: return false
            l(barcode)
            return true
        }
    }

    override fun driverInfo() = DriverInfo("Сканер (очередь)", ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = emptyList()

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, settings: ScannerSettings, onBarcode: (String) -> Unit) {
        listener = onBarcode
    }

    override fun disconnect() {
        listener = null
    }

    override fun checkConnection() = listener != null
}
