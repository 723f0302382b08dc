package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.db.dao.CrptLogsDao
import com.melrinia.cashdesk.android.db.dao.MarkCodesCzDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.utils.calrera.CzLocalModule
import com.melrinia.cashdesk.android.utils.fromJsonMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The marking system (ЧЗ): the organization's access data for the mark-code checks and the log of
 * check errors kept per organization.
 */
class CrptRepository(
    private val context: Context,
    internal val markCodeProductInfoApi: MarkCodeProductInfoApi,
    val crptLogDao: CrptLogsDao,
    private val organizationPropertiesDao: OrganizationPropertiesDao,
    private val pluginsRepository: PluginsRepository,
    private val markCodesCzDao: MarkCodesCzDao,
    private val prefs: Prefs,
    private val czLocalModule: CzLocalModule,
    private val logger: Logger
) {

    companion object {
        /** Organization property that holds the ЧЗ access data as a JSON object ("token", ...). */
        const val CRPT_PROPERTY = "CRPT"
    }

    /**
     * The stored ЧЗ access data of the organization, keyed by name ("token" is the API key of the
     * mark-code checks). Empty when none is stored or it cannot be read.
     */
    suspend fun loadCrptTokens(organizationId: String): Map<String, String?> {
        val value = organizationPropertiesDao.getProperty(organizationId, CRPT_PROPERTY)?.value
        if (value.isNullOrEmpty()) return emptyMap()
        return try {
            value.fromJsonMap<String, String?>()
        } catch (t: Throwable) {
            logger.log("ЧЗ: данные доступа не прочитаны: ${t.message}", false)
            emptyMap()
        }
    }

    /**
     * Keeps a mark-check error for the organization (sent later with the logs from the About
     * screen); entries older than 100 days are dropped on the way.
     */
    suspend fun logError(errorMessage: String, organizationId: String) {
        logger.log("ЧЗ: $errorMessage", false)
        crptLogDao.insert(
            CrptLogEntity(
                id = 0,
                organizationId = organizationId,
                errorMessage = errorMessage,
                created = System.currentTimeMillis()
            )
        )
        // The DAO call blocks, so it runs off the caller's thread.
        withContext(Dispatchers.IO) { crptLogDao.deleteByOrganizationId(organizationId) }
    }
}
