package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.dao.CrptLogsDao
import com.melrinia.cashdesk.android.db.dao.MarkCodesCzDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CheckMarkCodeRequest
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCode
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleResult
import com.melrinia.cashdesk.android.db.entity.CrptLogEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.utils.calrera.CzLocalModule
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.fromJsonMap
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import ru.calrera.local_module.models.LocalModuleState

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

        /** Key of the access data that holds the address of the CDN list ("cdn/info" is asked there). */
        const val CDN_URL_KEY = "cdn_url"

        /** Path of the marking system's API on each CDN host. */
        private const val API_PATH = "/api/v4/true-api/"
    }

    /** Usable CDN API prefixes of each organization, fastest first, as the last refresh found them. */
    private val cdnPrefixes = ConcurrentHashMap<String, List<String>>()

    /**
     * Reads the organization's ЧЗ access data; with a token and no CDN list yet, the CDN list is
     * refreshed. Errors go to [onError].
     */
    suspend fun loadOrganizationCodes(organizationId: String, onError: (String) -> Unit) {
        val codes = loadCrptTokens(organizationId)
        if (!codes["token"].isNullOrEmpty() && cdnPrefixes[organizationId].isNullOrEmpty()) {
            refresh(organizationId, onError)
        }
    }

    /** [refresh] for a given organization; a null [onError] drops the errors after logging them. */
    suspend fun syncCdn(organization: OrganizationEntity, onError: ((String) -> Unit)?) {
        refresh(organization.id ?: return, onError ?: {})
    }

    /**
     * Asks the CDN list (cdn/info) with the organization's token, then each host's health check,
     * and keeps the hosts that answer, fastest first. Without a token or a CDN address nothing is
     * asked and the old list stays.
     */
    suspend fun refresh(organizationId: String, onError: (String) -> Unit) {
        val codes = loadCrptTokens(organizationId)
        val token = codes["token"]
        val cdnUrl = codes[CDN_URL_KEY]
        if (token.isNullOrEmpty() || cdnUrl.isNullOrEmpty()) return
        val base = if (cdnUrl.endsWith("/")) cdnUrl else "$cdnUrl/"
        val info = callJson(CdnInfoCheckAction(this, base, token), onError) ?: return
        val hosts = info.getAsJsonArray("hosts")
            ?.mapNotNull { it.asJsonObject.get("host")?.asString }
            .orEmpty()
        val timed = hosts.mapNotNull { host ->
            val prefix = host.trimEnd('/') + API_PATH
            val health = callJson(CdnHealthCheckAction(this, prefix, token)) { } ?: return@mapNotNull null
            if (health.get("code")?.asInt != 0) return@mapNotNull null
            prefix to (health.get("avgTimeMs")?.asLong ?: Long.MAX_VALUE)
        }
        if (timed.isEmpty()) {
            logger.log("ЧЗ: нет доступных хостов CDN", false)
            onError("ЧЗ: нет доступных хостов CDN")
            return
        }
        cdnPrefixes[organizationId] = timed.sortedBy { it.second }.map { it.first }
    }

    /**
     * True when the marking system knows the code and its expiry date has passed. The CDN hosts
     * are tried fastest first; when none answers (or there is no access data) the code does not
     * count as expired and the error goes to [onError].
     */
    suspend fun checkExpiration(
        markCode: String,
        organization: OrganizationEntity,
        onError: (String) -> Unit
    ): Boolean {
        val organizationId = organization.id ?: return false
        if (cdnPrefixes[organizationId].isNullOrEmpty()) refresh(organizationId, onError)
        val prefixes = cdnPrefixes[organizationId].orEmpty()
        val markCodeRef = Ref.ObjectRef<String>().apply { element = markCode }
        val request = CheckMarkCodeRequest(listOf(markCode))
        var lastError: String? = null
        for (prefix in prefixes) {
            val prefixRef = Ref.ObjectRef<String>().apply { element = prefix }
            val result = HttpUtils.safeApiCall {
                @Suppress("UNCHECKED_CAST")
                CheckMarkCodeExpiredAction(this, prefixRef, markCodeRef, request).invoke()
                    as Response<MarkCodeProductResponse>
            }
            if (!result.isSuccessful) {
                lastError = result.errorInfo?.message ?: result.error?.message
                continue
            }
            val code = result.data.codes?.firstOrNull() ?: return false
            return code.found && !MarkCodeProductResponse.checkExpiredDate(code)
        }
        val message = "ЧЗ: срок годности не проверен" + (lastError?.let { ": $it" } ?: "")
        logError(message, organizationId)
        onError(message)
        return false
    }

    /**
     * The marking system's answer on [markCode] (codes/check), from the CDN hosts fastest first;
     * null (and [onError]) when none answers or the organization has no access data.
     */
    suspend fun checkMarkCode(
        markCode: String,
        organizationId: String,
        onError: (String) -> Unit
    ): MarkCodeProductResponse? {
        if (cdnPrefixes[organizationId].isNullOrEmpty()) refresh(organizationId, onError)
        val markCodeRef = Ref.ObjectRef<String>().apply { element = markCode }
        var lastError: String? = null
        for (prefix in cdnPrefixes[organizationId].orEmpty()) {
            val prefixRef = Ref.ObjectRef<String>().apply { element = prefix }
            val result = HttpUtils.safeApiCall {
                @Suppress("UNCHECKED_CAST")
                ValidateMarkCodeProductInfoAction(this, prefixRef, markCodeRef, CheckMarkCodeRequest(listOf(markCode)))
                    .invoke() as Response<MarkCodeProductResponse>
            }
            if (result.isSuccessful) return result.data
            lastError = result.errorInfo?.message ?: result.error?.message
        }
        val message = "ЧЗ: код не проверен" + (lastError?.let { ": $it" } ?: "")
        logError(message, organizationId)
        onError(message)
        return null
    }

    /**
     * Registers the embedded local module with the organization's ЧЗ API key while it is not
     * configured; registration schedules its replication, statistics and log jobs.
     */
    suspend fun initLocalModule(organizationId: String) {
        val token = loadCrptTokens(organizationId)["token"]
        if (token.isNullOrEmpty() || czLocalModule.getLocalModuleStatus()?.status != LocalModuleState.NOT_CONFIGURED) return
        val response = czLocalModule.initModule(token, context.getString(R.string.cz_local_module_api_url))
        if (response.isFailure()) logger.log("ЛМ ЧЗ: регистрация не удалась: ${response.failureOrNull()?.message}", false)
    }

    /**
     * The offline check: the embedded local module's answer on [markCode] from its replicated
     * lists, as the screens read it; null (and [onError]) while it is not registered.
     */
    suspend fun checkMarkCodeOffline(markCode: String, organizationId: String, onError: (String) -> Unit): MarkCodeProductResponse? {
        val status = czLocalModule.getLocalModuleStatus()?.status
        val receipt = if (status == null || status == LocalModuleState.NOT_CONFIGURED) null
        else try { czLocalModule.checkMark(markCode) } catch (e: Exception) { null }
        if (receipt == null) {
            val message = "ЛМ ЧЗ: код не проверен"
            logError(message, organizationId)
            onError(message)
            return null
        }
        val codes = receipt.codes.map { code -> CzLocalModuleCode().apply { setBlocked(code.isBlocked) } }
        return MarkCodeProductResponse(code = receipt.code, reqId = receipt.reqId, reqTimestamp = receipt.reqTimestamp,
            localModuleResult = CzLocalModuleResult(receipt.code, codes))
    }

    /** The same check as [checkExpiration]. */
    suspend fun checkExpirationDate(
        markCode: String,
        organization: OrganizationEntity,
        onError: (String) -> Unit
    ): Boolean = checkExpiration(markCode, organization, onError)

    /** Runs a CDN request and reads its answer as a JSON object; null (and [onError]) on failure. */
    private suspend fun callJson(action: suspend () -> Any?, onError: (String) -> Unit): JsonObject? {
        val result = HttpUtils.safeApiCall {
            @Suppress("UNCHECKED_CAST")
            action() as Response<ResponseBody>
        }
        if (!result.isSuccessful) {
            val message = result.errorInfo?.message ?: result.error?.message ?: "ошибка запроса CDN"
            logger.log("ЧЗ: $message", false)
            onError(message)
            return null
        }
        return try {
            gson.fromJson(result.data.string(), JsonObject::class.java)
        } catch (t: Throwable) {
            onError("ЧЗ: ответ CDN не прочитан: ${t.message}")
            null
        }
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
