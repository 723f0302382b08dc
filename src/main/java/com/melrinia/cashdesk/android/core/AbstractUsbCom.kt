package com.melrinia.cashdesk.android.core

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import java.io.IOException

/**
 * Base of the scales protocols that talk over a USB serial (bulk) line: a command goes out with
 * [handleCommand], the answer comes back through [serialPort]'s read callback.
 */
abstract class AbstractUsbCom {

    /** A serial line: writes a frame, reads the next answer. */
    interface SerialPort {
        fun write(data: ByteArray)

        /** Reads the next answer; the callback gets null when nothing came before the timeout. */
        fun read(callback: (ByteArray?) -> Unit)

        fun close()
    }

    /** USB bulk endpoints of the device's first interface that has both directions. */
    class UsbBulkPort(
        private val connection: UsbDeviceConnection,
        private val usbInterface: UsbInterface,
        private val endpointIn: UsbEndpoint,
        private val endpointOut: UsbEndpoint,
        private val timeout: Int = 1000
    ) : SerialPort {

        override fun write(data: ByteArray) {
            if (connection.bulkTransfer(endpointOut, data, data.size, timeout) < 0) {
                throw IOException("USB write failed")
            }
        }

        override fun read(callback: (ByteArray?) -> Unit) {
            val buffer = ByteArray(endpointIn.maxPacketSize.coerceAtLeast(64))
            val count = connection.bulkTransfer(endpointIn, buffer, buffer.size, timeout)
            callback(if (count > 0) buffer.copyOf(count) else null)
        }

        override fun close() {
            connection.releaseInterface(usbInterface)
            connection.close()
        }
    }

    var serialPort: SerialPort? = null

    /** Opens the device's bulk endpoints; false when the device has none or gives no connection. */
    fun open(usbManager: UsbManager, device: UsbDevice): Boolean {
        for (i in 0 until device.interfaceCount) {
            val usbInterface = device.getInterface(i)
            var endpointIn: UsbEndpoint? = null
            var endpointOut: UsbEndpoint? = null
            for (e in 0 until usbInterface.endpointCount) {
                val endpoint = usbInterface.getEndpoint(e)
                if (endpoint.type != UsbConstants.USB_ENDPOINT_XFER_BULK) continue
                if (endpoint.direction == UsbConstants.USB_DIR_IN) endpointIn = endpoint else endpointOut = endpoint
            }
            if (endpointIn != null && endpointOut != null) {
                val connection = usbManager.openDevice(device) ?: return false
                if (!connection.claimInterface(usbInterface, true)) {
                    connection.close()
                    return false
                }
                serialPort = UsbBulkPort(connection, usbInterface, endpointIn, endpointOut)
                return true
            }
        }
        return false
    }

    fun close() {
        serialPort?.close()
        serialPort = null
    }

    /** Sends a command frame; throws when no line is open. */
    fun handleCommand(command: ByteArray) {
        val port = serialPort ?: throw IOException("Порт весов не открыт")
        port.write(command)
    }

    abstract fun requestWeight(weight: (Double) -> Unit)

    abstract fun checkConnection(): Boolean
}
