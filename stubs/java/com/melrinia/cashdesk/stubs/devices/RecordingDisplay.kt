// Stand-in for a customer display driver plugin: no display behind it. It keeps what it was told
// to show, so a run or a test can read the screen back.
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.display.DisplayCommand
import com.melrinia.cashdesk.android.core.display.DisplayInterface
import com.melrinia.cashdesk.android.core.display.DisplaySettings

class RecordingDisplay : DisplayInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.stubs.display.recording"

        /** What the display shows now, or null before the first command. */
        @Volatile
        var shown: DisplayCommand? = null
            private set
    }

    private var settings: DisplaySettings? = null

    override fun driverInfo() = DriverInfo("Дисплей покупателя (запись)", ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = emptyList()

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, settings: DisplaySettings) {
        this.settings = settings
    }

    override fun disconnect() {
        settings = null
    }

    override fun show(command: DisplayCommand) {
        check(settings != null) { "Дисплей не подключен" }
        shown = command
    }
}
