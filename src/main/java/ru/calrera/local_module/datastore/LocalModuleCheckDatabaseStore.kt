package ru.calrera.local_module.datastore

import ru.calrera.local_module.db.LocalModuleDatabase

/**
 * Bookkeeping of the replicated lists: when each list was last brought up to date, and the log
 * clean-up.
 */
class LocalModuleCheckDatabaseStore(private val database: LocalModuleDatabase) {
    fun putBlockedCisTimeLah(value: String) = database.put(BLOCKED_CIS_TIME_KEY, value)

    fun putBlockedGtinTimeLah(value: String) = database.put(BLOCKED_GTIN_TIME_KEY, value)

    fun putBlockedSeriesTimeLah(value: String) = database.put(BLOCKED_SERIES_TIME_KEY, value)

    fun deleteLogsBefore(ts: Long) = database.deleteLogsBefore(ts)

    companion object {
        const val BLOCKED_CIS_TIME_KEY = "BLOCKED_CIS_TIME_LAG_KEY"
        const val BLOCKED_GTIN_TIME_KEY = "BLOCKED_GTIN_TIME_LAG_KEY"
        const val BLOCKED_SERIES_TIME_KEY = "BLOCKED_SERIES_TIME_LAG_KEY"
    }
}
