/*
 * Keeps the app mode in shared preferences as the class name of an AppMode object, and keeps
 * organization and connection settings in a DAO, of which only the first row is ever read.
 * updateOrganizationInfo and upsertOrganizationInfo first read that row through getAlfaBoxedKkm
 * and merge it with the new values, while saveOrganizationInfo clears all rows and inserts one.
 */
package com.melrinia.cashdesk.android.repository

import android.util.Log
import com.melrinia.cashdesk.android.core.beans.webserver.AppConnectionType
import com.melrinia.cashdesk.android.db.dao.AlfaBoxedKkmDao
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.rest.bean.web_server.AlfaBoxedKkmContainer
import com.melrinia.cashdesk.android.server.AppMode
import com.melrinia.cashdesk.android.utils.toContainer
import com.melrinia.cashdesk.android.utils.toEntity
import javax.inject.Inject

class AppModeRepository @Inject constructor(
    private val prefs: Prefs,
    private val alfaBoxedKkmDao: AlfaBoxedKkmDao
) {

    companion object {
        /**
         * Index of the row getAlfaBoxedKkm reads; any further rows are ignored.
         */
        const val INITIAL = 0
    }

    suspend fun getAlfaBoxedKkm(): AlfaBoxedKkmContainer? =
        alfaBoxedKkmDao.getAll()?.let {
            if (it.isNotEmpty()) it[INITIAL].toContainer() else null
        }

    fun getAppMode(): AppMode {
        val initAppMode = AppMode.Init::class.java.name
        // An absent key yields the Init class name, and any unrecognised string also falls through
        // to Init.
        val appMode = prefs.preferences.getString("APP_MODE_KEY", initAppMode)

        return when (appMode) {
            AppMode.Cashier::class.java.name -> AppMode.Cashier
            AppMode.Terminal::class.java.name -> AppMode.Terminal
            AppMode.Customer::class.java.name -> AppMode.Customer
            else -> AppMode.Init
        }
    }

    /** Stores the mode the way getAppMode reads it: the class name of the AppMode object. */
    fun setAppMode(mode: AppMode) {
        prefs.preferences.edit().putString("APP_MODE_KEY", mode::class.java.name).apply()
    }

    suspend fun updateOrganizationInfo(container: AlfaBoxedKkmContainer, ssidAndPasswordOnly: Boolean) {
        val data = getAlfaBoxedKkm()
        // The connection type always comes from the stored record, overwriting the caller's value,
        // and becomes null when nothing is stored.
        container.appConnectionType = data?.appConnectionType

        // Keep the stored Wi-Fi credentials unless the caller supplies its own
        if (!ssidAndPasswordOnly) {
            container.wifiSSID = data?.wifiSSID
            container.wifiPassword = data?.wifiPassword
        }

        try {
            alfaBoxedKkmDao.update(container.toEntity())
        } catch (e: Exception) {
            // Update failures are printed and then passed on to the caller.
            println(e.message)
            throw e
        }
    }

    suspend fun upsertOrganizationInfo(tradeObjectId: String, organizationId: String) {
        try {
            // Any failure here, including one from this read, is logged and swallowed, unlike
            // updateOrganizationInfo, which rethrows.
            val data = getAlfaBoxedKkm()
            if (data == null) {
                // With no stored record a new one is inserted, defaulting to a Wi-Fi connection.
                val container = AlfaBoxedKkmContainer(organizationId = organizationId, tradeObjectId = tradeObjectId, appConnectionType = AppConnectionType.WIFI)
                val entity = container.toEntity()
                alfaBoxedKkmDao.insert(entity)
            } else {
                data.apply {
                    this.tradeObjectId = tradeObjectId
                    this.organizationId = organizationId
                }
                alfaBoxedKkmDao.update(data.toEntity())
            }

        } catch (e: Exception) {
            Log.e("WEBSERVER_LOG", "Ошибка сохранения: " + e.message)
        }
    }

    suspend fun saveOrganizationInfo(container: AlfaBoxedKkmContainer) {
        // Deleting first leaves the inserted record as the only row, so it becomes the one
        // getAlfaBoxedKkm returns.
        alfaBoxedKkmDao.deleteAll()

        alfaBoxedKkmDao.insert(container.toEntity())
    }
}
