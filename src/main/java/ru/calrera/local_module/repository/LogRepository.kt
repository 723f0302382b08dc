package ru.calrera.local_module.repository

import android.util.Log
import ru.calrera.local_module.db.LocalModuleDatabase

/**
 * The module's log: every line is kept in the module database (the log clean-up job drops lines
 * older than two days) and, while logcat output is switched on, also printed.
 */
class LogRepository(private val database: LocalModuleDatabase) {
    fun saveLog(message: String, toLogcat: Boolean = true) {
        try {
            database.insertLog(System.currentTimeMillis(), message)
        } catch (e: Exception) {
            Log.e(TAG, "log not saved: ${e.message}")
        }
        if (toLogcat && database.get(LOGCAT_KEY) == true.toString()) {
            Log.d(TAG, message)
        }
    }

    fun write(message: String, directSaveState: Boolean = true) = saveLog(message, directSaveState)

    companion object {
        const val TAG = "LocalModule"
        const val LOGCAT_KEY = "LOGCAT_KEY"
    }
}
