/*
 * Keeps trade objects in a local database in step with a remote API. Creation calls the API first,
 * stores the returned id locally, links the current user's organization membership to the new
 * trade object, and reads the stored row back as the result. Updates go only to the API and report
 * success as a boolean, while reads come straight from the DAO. Failures are logged through the
 * injected logger and reported as null or false.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.toEntity
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class TradeObjectRepository(
    private val tradeObjectApi: TradeObjectApi,
    private val orgMembersDao: OrganizationsMembersDao,
    private val toMembersDao: TradeObjectsMembersDao,
    private val tosDao: TradeObjectsDao,
    private val userContext: UserContext,
    private val logInterceptor: Logger,
) {
    /**
     * Maps a stored row back to the API bean, turning a null tax system mask into 0.
     */
    private fun toTradeObject(tradeObjectEntity: TradeObjectEntity) = TradeObject(
        name = tradeObjectEntity.name,
        kpp = tradeObjectEntity.kpp,
        url = tradeObjectEntity.url,
        mdlpId = tradeObjectEntity.mdlp,
        address = tradeObjectEntity.address,
        taxSystemMask = tradeObjectEntity.taxSystemMask ?: 0,
        id = tradeObjectEntity.id,
        organizationId = tradeObjectEntity.organizationId
    )

    /** Trade objects of the organization the user may work in. */
    suspend fun getTradeObjects(userId: Long, organizationId: String): List<TradeObjectEntity> =
        tosDao.getByUserAndOrganization(userId, organizationId)

    suspend fun createTradeObject(
        tradeObject: TradeObject, onError: (String) -> Unit
    ): TradeObject? =
        try {
            // The server-assigned id is written onto the caller's own object, then used as the key
            // for both local inserts and the final read.
            val id = HttpUtils.safeApiCall { tradeObjectApi.createTradeObject(tradeObject).await() }.data()
            tradeObject.id = id
            tosDao.insert(tradeObject.toEntity())
            // These assertions throw if no user id is set, the organization id is null or the user
            // has no membership row. The Throwable branch turns that into null, and the trade
            // object row inserted above stays in place.
            val currentUserId = userContext.userId!!
            val orgId = tradeObject.organizationId!!
            val member = orgMembersDao.getMember(currentUserId, orgId)!!
            toMembersDao.insert(
                TradeObjectMemberEntity(
                    member.userId,
                    member.id,
                    id
                )
            )
            tosDao.getById(id)!!.let { toTradeObject(it) }
        } catch (ex: IOException) {
            onError(ex.message ?: ex.toString())
            logInterceptor.log(ex.stackTraceToString(), true)
            null
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            logInterceptor.log(ex.stackTraceToString(), true)
            onError(ex.message ?: ex.toString())
            null
        }

    suspend fun updateTradeObject(
        id: String,
        tradeObject: TradeObject,
    ): Boolean =
        try {
            // The returned data is discarded, since success means only that the call did not
            // throw. The local table is not changed here.
            HttpUtils.safeApiCall { tradeObjectApi.updateTradeObject(id, tradeObject).await() }.data()
            true
        } catch (ex: Exception) {
            logInterceptor.log("Не удалось обновить TO", true)
            logInterceptor.log(ex.stackTraceToString(), true)
            false
        }

    /**
     * Returns the stored entity, or null when no row has this id.
     */
    suspend fun getTradeObject(id: String) =
        tosDao.getById(id)

}
