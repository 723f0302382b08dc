// Stand-in for a USB scales driver plugin: no scales behind it. It answers the weight put on its
// pan (set by a run or a test, kg) through the app's own Shtrih scales protocol
// (ShtrichScaleProtocol) over an in-memory serial line that answers the weight frame as the scales
// would: the weight in grams*10 (4 implied decimals of kg) in bytes 6..9, low byte first.
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import com.melrinia.cashdesk.android.core.AbstractUsbCom
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.android.shtrich.ShtrichScaleProtocol
import java.math.BigDecimal

class FixedWeightScale : ScaleInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.stubs.scale.fixed"

        /** Weight on the pan, kg. */
        @Volatile
        var weight: Double = 0.0
    }

    /** Serial line of the emulated scales: answers a weight request with the weight frame. */
    private class ScalesLine : AbstractUsbCom.SerialPort {
        private var answer: ByteArray? = null

        override fun write(data: ByteArray) {
            answer = if (data.contentEquals(ShtrichScaleProtocol.WEIGHT_REQUEST)) weightFrame() else null
        }

        override fun read(callback: (ByteArray?) -> Unit) {
            val frame = answer
            answer = null
            callback(frame)
        }

        override fun close() {
            answer = null
        }

        private fun weightFrame(): ByteArray {
            val raw = BigDecimal.valueOf(weight).movePointRight(4).toInt()
            val frame = ByteArray(11)
            frame[0] = 0x02
            frame[1] = 0x09
            frame[2] = 0x3a
            for (i in 0 until 4) frame[6 + i] = (raw shr (8 * i)).toByte()
            var lrc = 0
            for (i in 1 until 10) lrc = lrc xor frame[i].toInt()
            frame[10] = lrc.toByte()
            return frame
        }
    }

    private var protocol: ShtrichScaleProtocol? = null

    override fun driverInfo() = DriverInfo("Весы (эмуляция Штрих)", ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = emptyList()

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, settings: ScaleSettings) {
        protocol = ShtrichScaleProtocol().apply { serialPort = ScalesLine() }
    }

    override fun disconnect() {
        protocol?.close()
        protocol = null
    }

    override fun requestWeight(weight: (Double) -> Unit) {
        val scales = protocol ?: throw IllegalStateException("Весы не подключены")
        scales.requestWeight(weight)
    }

    override fun testScales(context: Context, onChecked: () -> Unit) {
        requestWeight { onChecked() }
    }
}
