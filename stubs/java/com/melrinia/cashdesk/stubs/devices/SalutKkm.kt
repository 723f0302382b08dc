// Stand-in for the driver plugin of the register built into a Salut smart terminal (artifact
// kkm.salut). No terminal behind it: it reports the Salut vendor and does its fiscal work like the
// emulator KKM (its shift and document counters, the FFD version its "ffdVersion" setting names).
package com.melrinia.cashdesk.stubs.devices

import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class SalutKkm(private val register: EmulatorKkm = EmulatorKkm()) : KkmInterface by register {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.desktop.plugin.kkm.salut"
        const val VENDOR = "Salut"
    }

    override fun driverInfo() = DriverInfo("Salut", ARTIFACT_ID)

    override fun kkmInfo() = register.kkmInfo().copy(vendor = VENDOR, model = "Salut-OFD")
}
