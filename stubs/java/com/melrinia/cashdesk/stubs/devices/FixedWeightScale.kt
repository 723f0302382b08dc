// Stand-in for a USB scales driver plugin: no scales behind it. It answers the weight put on its
// pan (the "weight" setting, in kg, or the value set by a test).
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleSettings

class FixedWeightScale : ScaleInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.stubs.scale.fixed"

        /** Weight on the pan, kg. */
        @Volatile
        var weight: Double = 0.0
    }

    private var settings: ScaleSettings? = null

    override fun driverInfo() = DriverInfo("Весы (заданный вес)", ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = emptyList()

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, settings: ScaleSettings) {
        this.settings = settings
    }

    override fun disconnect() {
        settings = null
    }

    override fun requestWeight(weight: (Double) -> Unit) {
        check(settings != null) { "Весы не подключены" }
        weight(FixedWeightScale.weight)
    }

    override fun testScales(context: Context, onChecked: () -> Unit) {
        requestWeight { onChecked() }
    }
}
