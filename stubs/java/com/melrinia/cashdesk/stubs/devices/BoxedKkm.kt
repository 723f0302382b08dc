// Stand-in for the boxed KKM's driver plugin (artifact kkm.meschera_V2): the fiscal register in a
// box that the app reaches at the host and port of its setting (KkmUtils.createKkmSetting). No box
// behind it: the box stands on this machine, so only a loopback host is reached; it logs in with
// the setting's login and password, reports its own factory number, and does its fiscal work like
// the emulator KKM (its shift and document counters). The box shows a QR code of its settings,
// "host=...;port=...;login=...;password=...", which the add-KKM screen takes whole or its password alone.
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import java.net.InetAddress

class BoxedKkm(private val register: EmulatorKkm = EmulatorKkm()) : KkmInterface by register {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2"
        const val FACTORY_NUMBER = "0492000000008088"
        const val VENDOR = "ККМ в коробке"

        /** The address ("host:port") the box was last reached at, null before any connection. */
        @Volatile
        var address: String? = null
    }

    override fun driverInfo() = DriverInfo("ККМ в коробке", ARTIFACT_ID)

    override fun connectionParameters(context: Context): List<ParamInfo> = listOf(
        ParamInfo("host", "Адрес", ParamType.STRING, "", true).apply { isGroupScan = true },
        ParamInfo("port", "Порт", ParamType.INTEGER, "", true),
        ParamInfo("login", "Логин", ParamType.STRING, "", true),
        ParamInfo("password", "Пароль", ParamType.PASSWORD, "", true).apply { scannable = true }
    )

    override fun splitScanResult(code: String): Map<String, String> =
        code.split(';').map { it.split('=', limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }

    override fun connect(context: Context, setting: DeviceSetting) {
        val settings = setting.settings.orEmpty()
        val host = settings["host"] ?: throw IllegalArgumentException("Не задан адрес ККМ")
        val port = settings["port"]?.toIntOrNull() ?: throw IllegalArgumentException("Не задан порт ККМ")
        check(InetAddress.getByName(host).isLoopbackAddress) { "ККМ недоступна: $host:$port" }
        check(!settings["login"].isNullOrEmpty() && !settings["password"].isNullOrEmpty()) { "ККМ: вход не выполнен" }
        register.connect(context, setting)
        address = "$host:$port"
    }

    override fun kkmInfo() = register.kkmInfo().copy(vendor = VENDOR, model = "ККМ", kkmNumber = FACTORY_NUMBER)
}
