// Stand-in for the driver plugin of the register that fiscalizes through an online fiscal
// processing service (artifact kkm.fp, KkmService.isFp). No service behind it: it takes a receipt
// with an id and reports it pending, and registers it later, when the app asks after that id (the
// app polls the status of such receipts); the registration itself is done like the emulator KKM's
// (its shift, opened by the service when none is, and its document counters).
package com.melrinia.cashdesk.stubs.devices

import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt

class FpKkm(private val register: EmulatorKkm = EmulatorKkm()) : KkmInterface by register {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.desktop.plugin.kkm.fp"
        const val VENDOR = "ФП"

        /** The receipts taken and not registered yet, by their id, shared by every instance ServiceLoader makes. */
        val taken = mutableMapOf<Long, Receipt>()
        private var lastId = 0L
    }

    override fun driverInfo() = DriverInfo("Фискальный процессинг", ARTIFACT_ID)

    override fun kkmInfo() = register.kkmInfo().copy(vendor = VENDOR, model = "ФП")

    override fun register(receipt: Receipt, print: Boolean): FiscalizationInfo = synchronized(taken) {
        taken[++lastId] = receipt
        FiscalizationInfo(OperationStatus.PENDING, externalId = lastId, externalLink = "fp://receipts/$lastId")
    }

    override fun getReceiptInfo(externalId: Long): FiscalizationInfo? = synchronized(taken) {
        val receipt = taken.remove(externalId) ?: return null
        if (!register.collectKkmState().shiftOpen) register.shift(null, true, null, null, false, false)
        register.register(receipt, false).copy(externalId = externalId)
    }
}
