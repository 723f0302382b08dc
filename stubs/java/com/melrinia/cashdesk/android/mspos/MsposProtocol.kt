// Stand-in for the MSPOS fiscal-core protocol (the register built into MSPOS terminals, reached over
// the Multisoft fiscal core's AIDL service, which no registry serves). There is no such device here:
// connect() reports the fiscal core as unreachable, so nothing is read from it.
package com.melrinia.cashdesk.android.mspos

import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import java.io.IOException

class MsposProtocol {

    private var requestContext: RequestContext? = null
    private var info: KkmInfo? = null

    /** The terminal's own serial number, known once connected. */
    var deviceSerialNumber: String? = null
        private set

    fun setRequestContext(requestContext: RequestContext) {
        this.requestContext = requestContext
    }

    fun connect(settings: Map<String, String>) {
        checkNotNull(requestContext) { "Нет контекста подключения" }
        throw IOException("Фискальное ядро МСПОС недоступно")
    }

    fun kkmInfo(): KkmInfo = info ?: throw IOException("ККМ МСПОС не подключена")

    fun close() {
        info = null
        deviceSerialNumber = null
    }
}
