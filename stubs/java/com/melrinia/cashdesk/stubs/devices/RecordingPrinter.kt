// Stand-in for a receipt printer driver plugin: no printer behind it. It records the lines it
// prints on its PaperRoll, so a run or a test can read them back.
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class RecordingPrinter : PrinterInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.stubs.printer.recording"
        const val WIDTH = 42

        /** What the printer printed, job after job. */
        val paper = PaperRoll(WIDTH)
    }

    private var setting: DeviceSetting? = null

    override val width: Int = WIDTH

    override fun driverInfo() = DriverInfo("Принтер (запись)", ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = emptyList()

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, setting: DeviceSetting) {
        this.setting = setting
    }

    override fun disconnect() {
        setting = null
    }

    override fun print(document: PrintDocument) {
        check(setting != null) { "Принтер не подключен" }
        paper.print(document)
    }

    /** The recording printer keeps no template of its own, so the document prints as it is. */
    override fun printWithTemplate(document: PrintDocument) = print(document)
}
