/*
 * Asks a USB scale for its weight. requestWeight sends the fixed WEIGHT_REQUEST frame through
 * handleCommand, then reads the reply from serialPort. checkConnection only fires that request and
 * always returns true.
 */
package com.melrinia.cashdesk.android.shtrich

import com.melrinia.cashdesk.android.core.AbstractUsbCom
import java.math.BigDecimal
import java.math.BigInteger

class ShtrichScaleProtocol : AbstractUsbCom() {

    companion object {
        val WEIGHT_REQUEST = byteArrayOf(
            0x2, 0x5, 0x3a, 0x0, 0x0, 0x3, 0x0, 0x3c
        )
    }

    override fun requestWeight(weight: (Double) -> Unit) {
        handleCommand(WEIGHT_REQUEST)
        serialPort?.read {
            if (it == null || it.size < 10) {
                return@read
            }
            // Bytes 9 down to 6 are put in big-endian order, so the reply's byte 6 is the lowest
            // byte of a signed 32-bit count. movePointLeft(4) divides by 10000, so a count of
            // 12500 gives 1.25. A null reply or one under 10 bytes never calls weight.
            val bytesNumer: ByteArray = byteArrayOf(it[9], it[8], it[7], it[6])
            val bigInt: BigInteger = BigInteger(bytesNumer)
            weight.invoke(BigDecimal(bigInt.toLong()).movePointLeft(4).toDouble())
        }
    }

    override fun checkConnection(): Boolean {
        requestWeight {}
        return true
    }
}
