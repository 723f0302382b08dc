// Stand-in for the driver plugin of the register built into an MSPOS smart terminal (artifact
// kkm.mspos), which the app adds by itself on such a terminal's first launch. No terminal behind
// it: it reports the built-in register's own vendor and factory number and does its fiscal work
// like the emulator KKM (its shift and document counters).
package com.melrinia.cashdesk.stubs.devices

import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class MsposKkm(private val register: EmulatorKkm = EmulatorKkm()) : KkmInterface by register {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.desktop.plugin.kkm.mspos"
        const val FACTORY_NUMBER = "0491000000009830"
        const val VENDOR = "MSPOS"
    }

    override fun driverInfo() = DriverInfo("MSPOS", ARTIFACT_ID)

    override fun kkmInfo() = register.kkmInfo().copy(vendor = VENDOR, model = "MSPOS-K", kkmNumber = FACTORY_NUMBER)
}
