// Stand-in for the Multisoft fiscal-core service of an MSPOS smart terminal (AIDL IFiscalCore, bound
// by the intent action com.multisoft.drivers.fiscalcore.IFiscalCore in that package): no terminal
// behind it. Its built-in scanner hands on the codes given to scan(), one per ScanCode call.
package com.melrinia.cashdesk.stubs.devices

import android.os.Bundle
import android.os.IBinder
import com.multisoft.drivers.fiscalcore.IFiscalCore
import com.multisoft.drivers.fiscalcore.IScanner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class MsposFiscalCore : IFiscalCore.Stub() {

    companion object {
        const val PACKAGE = "com.multisoft.drivers.fiscalcore"
    }

    private val codes = LinkedBlockingQueue<String>()

    private val scanner = object : IScanner {
        /** The next code read, or null when none comes within 5 s. */
        override fun ScanCode(params: Bundle?): String? = codes.poll(5, TimeUnit.SECONDS)

        override fun asBinder(): IBinder = this@MsposFiscalCore
    }

    /** A code for the built-in scanner to read. */
    fun scan(code: String) {
        codes.put(code)
    }

    override fun GetScanner(params: Bundle?): IScanner = scanner
}
