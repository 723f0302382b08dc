/*
 * Appends timestamped lines to a log file in the app's log directory and echoes each message to
 * the console in chunks of at most 2000 characters. The BufferedWriter is opened lazily in append
 * mode, kept open and flushed after every line. clearFile closes it and deletes the file, and
 * ensureFile calls clearFile once the file grows past the size limit. log writes to the file only
 * when debugging is on or the call is explicit, while the companion helpers write regardless,
 * logOnlineOrder through a per-order throttle. All file access holds the Logger instance's
 * monitor.
 */
package com.melrinia.cashdesk.android.log

import android.content.Context
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.Date

open class Logger(private val context: Context) {
    private val dateFormat =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
    /**
     * Null until the first write or after clearFile; in the shown code it is read and replaced
     * only while the instance lock is held.
     */
    private var writer: BufferedWriter? = null
    @Volatile
    var debugEnabled: Boolean = false
    /** Whether the HTTP clients' traffic goes into the log (the network journal preference). */
    @Volatile
    var networkJournalEnabled: Boolean = false
    /**
     * With the limiter's default maxCount of 1, an identical message for the same order key is
     * written once per 60 s. At t=0 it passes, at t=30 s it is dropped, and at t=70 s the window
     * has passed, so it is written again.
     */
    private val limiter = LogLimiter(windowMillis = 60_000)

    open val fileName = "client.log"

    @Synchronized
    private fun ensureFile() {
        try {
            // Integer division in MiB means the file is cleared only from 101 MiB: a 100.9 MiB
            // file gives 100, which is not above the limit.
            if (file.length() / 1024L / 1024L > 100) {
                clearFile()
            }
            if (!file.exists() && !file.createNewFile()) {
                throw IOException(String.format("Error create file: %s", file.absolutePath))
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    @Synchronized
    fun clearFile() {
        // Closing first releases the handle on the file about to be deleted; nulling the writer
        // below makes the next write reopen a fresh file.
        writer?.run { try { close() } catch (ignore: IOException) {} }
        if (!file.delete()) {
            try {
                throw IOException(String.format("Error delete file: %s", file.absolutePath))
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        writer = null
    }

    @Synchronized
    fun log(message: String, explicit: Boolean) {
        printToConsole(message)
        // Non-explicit messages stay out of the file unless debugEnabled is set.
        if (!debugEnabled && !explicit) {
            return
        }
        ensureFile()
        // If the writer cannot be opened, the line is lost from the file and only the console copy
        // remains.
        if (writer == null && !openWriter()) {
            return
        }
        writer!!.append(dateFormat.format(Date()))
        writer!!.append(": ")
        writer!!.append(message)
        writer!!.newLine()
        writer!!.flush()
    }

    private fun openWriter(): Boolean {
        return try {
            val file = file
            writer = BufferedWriter(FileWriter(file, true))
            true
        } catch (ignored: Exception) {
            false
        }
    }

    val file: File
        get() = File(PlainUtils.getLogDir(context), fileName)

    /** Writes an online order's log line; see the companion's logOnlineOrder. */
    fun logOnlineOrder(message: String, order: OnlineOrderEntity, isInsert: Boolean) =
        Companion.logOnlineOrder(this, message, order, isInsert)

    companion object {

        fun logAlways(logger: Logger, message: String) {
            logger.log(message, true)
        }

        fun logOnlineOrder(logger: Logger, message: String, order: OnlineOrderEntity, isInsert: Boolean) {
            synchronized(logger) {
                try {
                    val type = if (isInsert) "ORDER_INSERT" else "ORDER_SYNC_UPDATE"
                    val key = LogLimiter.LogKey(id = order.id, event = type, externalId = order.externalId)

                    if (logger.limiter.allow(key, message)) {
                        printToConsole(message)
                        logger.ensureFile()
                        if (logger.writer != null || logger.openWriter()) {
                            logger.writer?.let {
                                it.append(logger.dateFormat.format(Date()))
                                it.append(": ")
                                it.append(message)
                                it.newLine()
                                it.flush()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On any failure, the error goes through log with explicit true, which
                    // re-enters the same monitor.
                    logger.log(
                        "Не удалось прологировать онлайн заказ ID: ${order.id}\nОшибка: ${e.stackTraceToString()}",
                        true
                    )
                }
            }
        }

        // Stamps the line with the caller's logTime instead of the current time, and ignores both
        // debugEnabled and the limiter.
        fun logCrptLine(logger: Logger, message: String, logTime: Long) {
            synchronized(logger) {
                printToConsole(message)
                logger.ensureFile()
                if (logger.writer == null && !logger.openWriter()) return
                logger.writer!!.append(logger.dateFormat.format(Date(logTime)))
                logger.writer!!.append(": ")
                logger.writer!!.append(message)
                logger.writer!!.newLine()
                logger.writer!!.flush()
            }
        }

        // Example: a 4500-character message gives iterations 2, printing characters 0–2000 and
        // 2000–4000, then the 500-character remainder; a null message prints nothing.
        private fun printToConsole(message: String?) {
            try {
                if (message != null && message.length > 2000) {
                    val iterations = message.length / 2000
                    for (i in 0 until iterations) {
                        val start = i * 2000
                        val end = (i + 1) * 2000
                        val substring = message.substring(start, end)
                        println(substring)
                    }
                    // остаток, не вошедший в полные блоки
                    if (message.length % 2000 != 0) {
                        println(message.substring(iterations * 2000))
                    }
                } else {
                    if (message != null) {
                        println(message)
                    }
                }
            } catch (ex: Exception) {
                println(ex.message ?: "Ошибка логирования")
            }
        }
    }
}
