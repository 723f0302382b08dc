package ru.calrera.local_module

import android.content.Context

/**
 * Whether the replicated lists are being loaded right now, and by which process; kept in shared
 * preferences so the sync job can tell a load left over from a dead process.
 */
class DataLoadStateDataStore(val context: Context) {
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isLoading(): Boolean = prefs.getBoolean(KEY_LOADING, false)

    fun setLoading(loading: Boolean) {
        prefs.edit()
            .putBoolean(KEY_LOADING, loading)
            .putInt(KEY_PID, if (loading) android.os.Process.myPid() else -1)
            .apply()
    }

    companion object {
        const val PREFS = "data_load_prefs"
        const val KEY_LOADING = "is_loading"
        const val KEY_PID = "load_pid"
    }
}
