/*
 * Connects to a Bluetooth device over an RFCOMM socket and feeds every byte it receives into a
 * queue shared with a b_2 driver. open() connects first, then builds the driver with a listener
 * that writes its output to the socket, and with trace callbacks that log under the KKT tag. It
 * then starts a reader thread and finally calls d() on the driver. close() interrupts that thread
 * and closes the socket.
 */
package com.melrinia.cashdesk.android.mercurius.beans

import ab.b_2
import ab.d
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.ParcelUuid
import android.util.Log
import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import sb.a_2

class MercuriusDeviceBluetoothConnection(
        val device: BluetoothDevice,
        val ffd12: Boolean
) : MercuriusDeviceConnection {

    companion object {
        private const val TAG = "KKT"
    }

    /**
     * Holds at most 10000 bytes; add() throws IllegalStateException when that many unread bytes
     * are already waiting.
     */
    private val input: BlockingQueue<Byte> = ArrayBlockingQueue<Byte>(10000)

    private var socket: BluetoothSocket? = null

    private var deviceDriver: b_2? = null

    private var thread: Thread? = null

    @SuppressLint("MissingPermission")
    override fun open() {
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
        val uuid = ParcelUuid.fromString("00001101-0000-1000-8000-00805f9b34fb")
        socket = device.createRfcommSocketToServiceRecord(uuid.uuid)
        if (socket != null) {
            try {
                socket?.connect()
            } catch (e: IOException) {
                // A failed connect closes the socket before rethrowing, so the caller gets the
                // IOException and no driver or reader thread is created.
                socket?.close()
                throw e
            }
            val inputStream = socket?.inputStream

            deviceDriver = b_2(
                    input,
                    object : b_2.DriverListener {
                        override fun write(data: ByteArray?) {
                            socket?.outputStream?.write(data)
                        }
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

            // запускаем поток, читающий входящие данные из сокета в очередь
            thread = Thread {
                // interrupt() alone does not unblock a pending read(). Closing the socket in
                // close() makes read() throw IOException, and the catch below then ends the loop.
                while (!Thread.interrupted()) {
                    try {
                        val byte = inputStream?.read()
                        // read() returns -1 at end of stream and otherwise a value from 0 to 255,
                        // so toByte() turns 200 into -56.
                        if (byte == -1) {
                            Log.d(TAG, "Входящий поток закрыт")
                            break
                        }
                        input.add(byte!!.toByte())
                    } catch (e: IOException) {
                        Log.w(TAG, "Поток прерван", e)
                        break
                    }
                }
                Log.d(TAG, "Поток отсылки исходящих данных закрыт")
            }
            thread?.start()
            // Called only after the reader thread has started, so bytes the device sends from this
            // point on are already being queued.
            deviceDriver?.d()
        }
    }

    override fun close() {
        try {
            // thread is null if open() did not succeed.
            thread?.interrupt()
            socket?.close()
        } catch (e: IOException) {
            Log.e(TAG, "Ошибка при закрытии устройства", e)
        }
    }
}
