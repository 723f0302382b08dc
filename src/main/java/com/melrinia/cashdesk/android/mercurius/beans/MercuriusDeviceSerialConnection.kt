/*
 * Opens a USB serial device matching vendorId and productId and connects it to a b_2 driver
 * through a shared byte queue. The constructor scans the attached USB devices. For a match that
 * yields a serial port, it stores the port and builds the driver, whose write listener sends
 * output straight to that port. open() must be called next: it opens the port and sets 115200
 * baud, 8 data bits, 1 stop bit, and parity and flow control both 0. It then registers a callback
 * that queues every received byte and calls d() on the driver.
 */
package com.melrinia.cashdesk.android.mercurius.beans

import ab.b_2
import ab.d
import android.content.Context
import android.hardware.usb.UsbManager
import android.util.Log
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.felhr.usbserial.j_2
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import sb.a_2

class MercuriusDeviceSerialConnection(
        val vendorId: Int,
        val productId: Int,
        val model: String,
        val ffd12: Boolean,
        val context: Context
) : MercuriusDeviceConnection {
    companion object {
        private const val TAG = "KKT"
    }

    /**
     * Filled by the port's read callback; add() throws IllegalStateException once 10000 bytes are
     * waiting.
     */
    private val input: BlockingQueue<Byte> = ArrayBlockingQueue<Byte>(10000)

    private var serialPort: j_2? = null

    var deviceDriver: b_2? = null

    init {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        manager.deviceList.forEach { entry ->
            val device = entry.value
            // Each matching device reassigns serialPort and deviceDriver, so the last match
            // iterated wins. With no match both stay null and open() throws.
            if (device.vendorId == vendorId && device.productId == productId) {
                val connection = manager.openDevice(device)
                val serialPort = UsbUtils.createUsbSerialDevice(device, connection)
                if (serialPort != null) {
                    this.init(serialPort, ffd12)
                }
            }
        }
    }

    private fun init(serialPort: j_2, ffd12: Boolean) {
        this.serialPort = serialPort

        deviceDriver = b_2(
                input,
                b_2.DriverListener { data ->
                    serialPort.write(data)
                },
                object : d {
                    override fun trace(s: String) {
                        Log.d(TAG, s)
                    }

                    override fun traceInput(bytes: ByteArray) {
                        Log.d(TAG, "<< ${a_2.d(bytes)}")
                    }

                    override fun traceOutput(bytes: ByteArray) {
                        Log.d(TAG, ">> ${a_2.d(bytes)}")
                    }
                },
                ffd12
        )
    }

    override fun close() {
        deviceDriver!!
        serialPort!!.close()
    }

    override fun open() {
        if (serialPort == null || !serialPort!!.open()) {
            throw Exception("Невозможно установить соединение")
        }
        serialPort!!.setBaudRate(115200)
        serialPort!!.setDataBits(8)
        serialPort!!.setStopBits(1)
        serialPort!!.setParity(0)
        serialPort!!.setFlowControl(0)
        serialPort!!.read(object : j_2.ReadCallback {
            override fun onReceivedData(data: ByteArray) {
                for (b in data) {
                    input.add(b)
                }
            }
        })
        deviceDriver!!.d()
    }
}
