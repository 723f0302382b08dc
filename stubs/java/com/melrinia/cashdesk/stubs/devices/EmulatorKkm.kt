// Stand-in for a fiscal register (KKM) driver plugin: the "emulator" KKM the app knows
// (KkmService.isEmulator, DevicesRepository.saveKkmSettings). No device behind it; it keeps its
// shift and document counters in memory.
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import android.graphics.Bitmap
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState

class EmulatorKkm : KkmInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator"
        const val SHIFT_HOURS = 24L

        /** Counters of the one emulated register, shared by every instance ServiceLoader makes. */
        private val counters = Counters()
    }

    /** Shift and document counters of the emulated register. */
    class Counters {
        var shiftNumber = 0
        var documentNumber = 0
        var shiftOpenedAt: Long? = null
    }

    private var setting: DeviceSetting? = null

    override fun driverInfo() = DriverInfo("Эмулятор ККМ", ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = listOf(
        ParamInfo("receiptWidth", "Ширина чека", ParamType.INTEGER, "42", true)
    )

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, setting: DeviceSetting) {
        this.setting = setting
    }

    override fun disconnect() {
        setting = null
    }

    override fun isConnected() = setting != null

    override fun collectKkmState(): KkmCurrentState = synchronized(counters) {
        val openedAt = counters.shiftOpenedAt
        KkmCurrentState(
            shiftOpen = openedAt != null,
            shiftExpired = openedAt != null &&
                System.currentTimeMillis() - openedAt >= SHIFT_HOURS * 3600_000L,
            lastOpenShift = openedAt
        )
    }

    override fun logo(): Bitmap? = null

    override fun getWidthReceipt(): Int =
        setting?.settings?.get("receiptWidth")?.toIntOrNull() ?: 42

    override fun canPrint() = true
}
