package com.melrinia.cashdesk.android.log

import android.os.SystemClock

/**
 * Passes one payload per key, then suppresses identical repeats inside the window; a different
 * payload for the key resets the count.
 */
class LogLimiter(
    private val windowMillis: Long = 10_000,   // окно для "дедупликации" одинаковых сообщений
    private val expiryMillis: Long = 300_000,  // через какое время забываем запись
    private val maxCount: Int = 1              // максимум логов в окне
) {
    data class LogKey(val event: String, val id: Long?, val externalId: String?)

    private data class Entry(val hash: Int, val lastTs: Long, val count: Int)

    // LRU: accessOrder = true → удаляем самые старые записи по доступу
    private val entries = object : LinkedHashMap<LogKey, Entry>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<LogKey, Entry>?): Boolean {
            return size > 2000  // ограничение по количеству элементов
        }
    }

    @Synchronized
    fun allow(key: LogKey, payload: String): Boolean {
        val now = SystemClock.uptimeMillis()
        val hash = payload.hashCode()

        val entry = entries[key]
        // lastTs moves only when a message is allowed, so the window counts from the last allowed
        // write. With 10 s: messages at 0 s, 5 s and 11 s give allow, drop, allow.
        if (entry != null && entry.hash == hash && (now - entry.lastTs) <= windowMillis) {
            return if (entry.count < maxCount) {
                entries[key] = Entry(hash, now, entry.count + 1)
                true
            } else {
                false
            }
        }

        // Новый либо устаревший → сбрасываем
        entries[key] = Entry(hash, now, 1)

        // ленивая очистка просроченных записей
        val it = entries.entries.iterator()
        // Scans every entry on each allowed call; the LRU cap keeps this to at most 2000.
        while (it.hasNext()) {
            if (now - it.next().value.lastTs > expiryMillis) {
                it.remove()
            }
        }
        return true
    }
}
