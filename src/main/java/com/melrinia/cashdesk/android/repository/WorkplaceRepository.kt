package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.core.workplace.Workplace
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTradeObjectDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceTradeObjectEntity
import com.melrinia.cashdesk.android.log.CrptLogger
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.gson
import java.io.IOException

/**
 * This device's workplace in each organization: registered on the backend when the user first
 * enters an organization, kept in the local database with its settings (template values) and the
 * trade objects it serves.
 */
class WorkplaceRepository(
    internal val api: WorkplaceApi,
    private val workplacesDao: WorkplacesDao,
    private val workplaceTradeObjectDao: WorkplaceTradeObjectDao,
    private val workplaceTemplatesRepository: WorkplaceTemplatesRepository,
    private val workplaceTemplatesDao: WorkplaceTemplatesDao,
    internal val logger: Logger,
    private val crptLogger: CrptLogger,
    private val crptRepository: CrptRepository,
    private val prefs: Prefs,
    private val devicesRepository: DevicesRepository
) {

    /** The workplace of the organization last entered on this device. */
    private var current: WorkplaceEntity? = null

    fun getCurrentWorkplace(): WorkplaceEntity? = current

    suspend fun getWorkplace(organizationId: String): WorkplaceEntity? =
        workplacesDao.getWorkplacesByOrganizationId(organizationId).firstOrNull()?.also { current = it }

    suspend fun getWorkplaceByOrganization(organizationId: String): WorkplaceEntity? = getWorkplace(organizationId)

    suspend fun findByOrganization(organizationId: String): WorkplaceEntity? = getWorkplace(organizationId)

    suspend fun findByOrganizationId(organizationId: String): WorkplaceEntity? = getWorkplace(organizationId)

    suspend fun findByOrgId(organizationId: String): WorkplaceEntity? = getWorkplace(organizationId)

    /**
     * Registers this device as a workplace of the current organization, stores it and links it to
     * the current trade object.
     */
    suspend fun createWorkplace(context: Context, userContext: UserContext) {
        val organizationId = userContext.currentOrganization!!
        val workplace = Workplace(
            organizationId = organizationId,
            name = android.os.Build.MODEL,
            deviceToken = userContext.deviceToken,
            deviceIdentifier = userContext.deviceIdentifier,
            applicationType = WorkplaceApplicationType.RETAIL,
            applicationVersion = appVersion(context),
            accessTime = System.currentTimeMillis()
        )
        val id = HttpUtils.safeApiCall { api.createWorkplace(workplace).await() }.data
        workplace.id = id
        val entity = workplace.toEntity(workplace.templateValueMap ?: LinkedHashMap())
        workplacesDao.insert(entity)
        linkTradeObject(id, userContext.currentTradeOject)
        current = entity
    }

    /** Sends the stored workplace again with the device's current token, version and access time. */
    suspend fun updateWorkplace(entity: WorkplaceEntity, userContext: UserContext, context: Context) {
        val workplace = entity.toWorkplace().apply {
            deviceToken = userContext.deviceToken
            deviceIdentifier = userContext.deviceIdentifier
            applicationVersion = appVersion(context)
            accessTime = System.currentTimeMillis()
        }
        HttpUtils.safeApiCall { api.updateWorkplace(workplace.id!!, workplace).await() }.checkSuccess()
        val updated = workplace.toEntity(workplace.templateValueMap ?: LinkedHashMap())
        workplacesDao.update(updated)
        linkTradeObject(workplace.id!!, userContext.currentTradeOject)
        current = updated
    }

    /** Stores the workplace as edited on the settings screen. */
    suspend fun saveWorkplace(entity: WorkplaceEntity) {
        workplacesDao.update(entity)
        current = entity
    }

    /** Stores the workplace and sends it to the server with the device data of the user context. */
    suspend fun saveWorkplace(entity: WorkplaceEntity, userContext: UserContext, context: Context) {
        updateWorkplace(entity, userContext, context)
    }

    suspend fun loadWorkplace(organizationId: String): WorkplaceEntity? = getWorkplace(organizationId)

    suspend fun updateName(workplaceId: Long, name: String, callback: (String) -> Unit): Boolean =
        updateWorkplaceName(workplaceId, name, callback)

    /** Sends the workplace's own settings (no template) and keeps them locally on success. */
    suspend fun updateWorkplaceSettings(
        workplaceId: Long,
        settings: Map<String, String>,
        callback: (String) -> Unit
    ): Boolean {
        val entity = current?.takeIf { it.id == workplaceId } ?: run {
            callback("Workplace $workplaceId not found")
            return false
        }
        val workplace = entity.toWorkplace().apply { templateValueMap = LinkedHashMap(settings) }
        return try {
            HttpUtils.safeApiCall { api.updateWorkplace(workplaceId, workplace).await() }.checkSuccess()
            workplacesDao.update(workplace.toEntity(LinkedHashMap(settings)).also { current = it })
            true
        } catch (e: IOException) {
            logger.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            false
        } catch (e: ServerException) {
            logger.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            false
        }
    }

    /** Removes workplaces of the organization on the server. */
    suspend fun unlinkWorkplaces(organizationId: String, ids: List<Long>, callback: (String) -> Unit): Boolean {
        return try {
            val response = unlinkWorkplace(organizationId, ids)
            if (!response.isSuccessful) throw ServerException(response.code(), response.message())
            true
        } catch (e: Throwable) {
            logger.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            false
        }
    }

    suspend fun deleteWorkplace(workplaceId: Long) {
        workplacesDao.deleteById(workplaceId)
        if (current?.id == workplaceId) current = null
    }

    private suspend fun linkTradeObject(workplaceId: Long, tradeObjectId: String?) {
        if (tradeObjectId == null) return
        workplaceTradeObjectDao.insert(
            WorkplaceTradeObjectEntity(id = 0, workplaceId = workplaceId.toInt(), tradeObjectId = tradeObjectId)
        )
    }

    private fun appVersion(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** The server form of a stored workplace; field names match between the two. */
    fun WorkplaceEntity.toWorkplace(): Workplace =
        gson.fromJson(gson.toJson(this, WorkplaceEntity::class.java), Workplace::class.java)

    /** The stored form of a workplace with the given settings as its template values. */
    fun Workplace.toEntity(settings: Map<String, String>): WorkplaceEntity {
        val entity = gson.fromJson(gson.toJson(this, Workplace::class.java), WorkplaceEntity::class.java)
        return entity.copy(templateValueMap = settings)
    }
}
