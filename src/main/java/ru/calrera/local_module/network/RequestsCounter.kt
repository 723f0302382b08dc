package ru.calrera.local_module.network

import java.util.concurrent.atomic.AtomicLong

/**
 * Counts the requests the module serves, by kind, for the statistics it sends.
 */
object RequestsCounter {
    val initCounter = AtomicLong(0)
    val mapleDbRequests = AtomicLong(0)
    val mapleApiRequests = AtomicLong(0)
    val kontur1cMobileRequests = AtomicLong(0)
    val kontur1cApiRequests = AtomicLong(0)

    /** Counts one request to the replicated database. */
    fun add() {
        mapleDbRequests.incrementAndGet()
    }
}
