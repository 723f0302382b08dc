/*
 * Drives the app's Shtrih register emulator from start to finish. The main screen is started for a
 * cashier after withKkm(user), and the emulator service it asks for is created by hand. The test
 * then waits until a bound KkmService reports a connection. An outside host connects to the
 * emulator's TCP port on a worker thread and sends four framed commands in order; their answers
 * are taken as open, sale, close and zReport. The nested Host class frames each command and reads
 * back the acknowledged answer, while number and le write and read the little-endian fields that
 * the assertions compare with the stored receipt.
 */
package com.melrinia.cashdesk.android.shell

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.melrinia.cashdesk.android.AppTest
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.history.withKkm
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import com.melrinia.cashdesk.stubs.devices.EmulatorKkm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.math.BigDecimal
import java.net.Socket
import java.nio.charset.Charset
import java.util.concurrent.Executors

/** The app answers an outside host as a Shtrih register and fiscalizes its receipts. */
@RunWith(RobolectricTestRunner::class)
class ShtrihJobsTest : AppTest() {

    @Test
    fun aHostOpensAShiftSellsAndClosesItThroughTheShtrihEmulator() {
        val user = cashier()
        withKkm(user)
        startMain(user)
        // The main screen starts the emulator service; the system would create it.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ShtrihBackgroundService::class.java.name }
        // create() runs only the service's onCreate, not onStartCommand, so whatever the service
        // sets up there is what answers the host.
        Robolectric.buildService(ShtrihBackgroundService::class.java, intent).create()
        // Filled in by onServiceConnected, which runs on the looper, so it is read only inside
        // waitFor.
        var kkm: KkmService? = null
        app.bindService(Intent(app, KkmService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                kkm = (service as KkmService.LocalBinder).service
            }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        // The host's commands are sent only after the KKM service reports a connection.
        assertTrue(waitFor { kkm?.isConnected == true })

        val port = app.getString(R.string.shtrih_emulator_port).toInt()
        // The host talks on its own thread, so this thread is free to wait in waitFor until the
        // four answers are done.
        val answers = Executors.newSingleThreadExecutor().submit<List<ByteArray>> {
            Socket("127.0.0.1", port).use { socket ->
                val host = Host(socket)
                listOf(
                    host.send(0xE0, password()),
                    host.send(0xFF46, password() + byteArrayOf(1) + number(1_000_000, 6) + number(10000, 5) +
                        number(10000, 5) + number(0xFFFFFFFFFFL, 5) + byteArrayOf(4, 1, 4, 1) +
                        "Молоко".toByteArray(Charset.forName("windows-1251"))),
                    host.send(0xFF45, password() + number(15000, 5) + ByteArray(15 * 5) + byteArrayOf(0) +
                        ByteArray(6 * 5) + byteArrayOf(1)),
                    host.send(0x41, password())
                )
            }
        }
        assertTrue(waitFor { answers.isDone })
        val (open, sale, close, zReport) = answers.get()
        // The first byte after the command code is the error code, and 0 means each command
        // succeeded.
        for (answer in listOf(open, sale, close, zReport)) assertEquals(0, answer[0].toInt())

        // The close answer: change 50.00 in rubles, then the receipt's FD number and fiscal sign.
        assertEquals(5000L, le(close, 1, 5))
        val fd = le(close, 6, 4)
        val receipts = runBlocking { database().receiptsDao().findReceiptsByOrganization(user.currentOrganization!!) }
        val stored = receipts.single()
        assertEquals(ReceiptStatus.CLOSED, stored.status)
        assertEquals("Молоко", stored.receipt.items.single().name)
        // compareTo ignores scale, so a stored total of 100.0 or 100.000 still matches, where
        // equals would not.
        assertEquals(0, BigDecimal("100.00").compareTo(stored.receipt.total))
        assertEquals(0, BigDecimal("150.00").compareTo(stored.receipt.payments[PaymentType.CASH]))
        // The FD number read from the close answer must be the one the stored receipt carries as a
        // string.
        assertEquals(fd.toString(), stored.fiscalizationInfo?.fiscalInfo?.fd)
        // The shift report is the next document and closes the register's shift.
        assertEquals(fd + 1, le(zReport, 2, 4))
        assertNull(EmulatorKkm.counters.shiftOpenedAt)
    }

    /**
     * The password 30 as four little-endian bytes: 30, 0, 0, 0.
     */
    private fun password() = number(30, 4)

    /**
     * Byte i is the value shifted right by 8·i and truncated, so 1_000_000 (0x0F4240) with size 6
     * gives 40 42 0F 00 00 00.
     */
    private fun number(value: Long, size: Int) = ByteArray(size) { (value shr (8 * it)).toByte() }

    /** The little-endian number of [size] bytes at [offset] of an answer's data. */
    private fun le(data: ByteArray, offset: Int, size: Int): Long =
        (0 until size).fold(0L) { acc, i -> acc or ((data[offset + i].toLong() and 0xFF) shl (8 * i)) }

    /** The outside host's side of the Shtrih protocol: framed commands, acknowledged answers. */
    private class Host(socket: Socket) {
        private val output = socket.getOutputStream()
        /**
         * DataInputStream is used for readFully, which blocks until the whole answer body has
         * arrived.
         */
        private val input = DataInputStream(socket.getInputStream())

        /** Sends the command and returns its answer's data after the command code (error code first). */
        fun send(code: Int, data: ByteArray): ByteArray {
            val body = ByteArrayOutputStream()
            // A code above 0xFF is sent as two bytes, 0xFF first and then its low byte, so 0xFF46
            // goes out as FF 46.
            if (code > 0xFF) body.write(0xFF)
            body.write(code and 0xFF)
            body.write(data)
            val bytes = body.toByteArray()
            // STX (2), a one-byte length of code plus data, then the body. For 0xE0 with password
            // 30, this is 2, 5, E0, 1E, 0, 0, 0.
            val frame = byteArrayOf(2, bytes.size.toByte()) + bytes
            output.write(frame + lrc(frame))
            output.flush()
            // The register acknowledges the frame, then answers with its own frame.
            var first = input.read()
            // Bytes before the answer's STX, such as the register's acknowledgement, are skipped,
            // and end of stream (-1) fails the check.
            while (first != 2) {
                check(first != -1) { "connection closed" }
                first = input.read()
            }
            val length = input.read()
            val answer = ByteArray(length).also { input.readFully(it) }
            // The checksum is recomputed over the answer's own STX, length and body, and it must
            // match the byte that follows.
            check(input.read().toByte() == lrc(byteArrayOf(2, length.toByte()) + answer)) { "bad LRC" }
            // The host acknowledges a good answer with ACK (6) before sending its next command.
            output.write(6)
            output.flush()
            val codeSize = if (code > 0xFF) 2 else 1
            // The answer repeats the command code, one or two bytes as sent, and that is cut off
            // here.
            return answer.copyOfRange(codeSize, answer.size)
        }

        /**
         * XOR of every byte after STX. For the 0xE0 frame above, that is 5 xor E0 xor 1E = FB.
         */
        private fun lrc(frame: ByteArray): Byte = frame.drop(1).fold(0) { acc, b -> acc xor b.toInt() }.toByte()
    }
}
