/*
 * Keeps the user's organizations in the local database in step with the backend. The sync methods
 * fetch the organization list and pass each organization to storeOrganization, which upserts the
 * organization row, then its member row, then its trade objects and the member's links to them,
 * and last four organization properties. Each step keys on the ids of the one before, so the
 * organization must have an id and the member row must exist before links are written. The
 * remaining methods are thin reads and upserts over the DAOs; the non-null variants throw when the
 * row is missing.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.bean.organization.IndicatorResponse
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.gson

/**
 * The user's organizations: fetched from the backend after sign-in and kept in the local database
 * together with the user's membership, the trade objects and the organization properties the
 * cash desk needs offline.
 */
class OrganizationRepository(
    internal val api: OrganizationApi,
    val organizationsMembersDao: OrganizationsMembersDao,
    val tradeObjectsMembersDao: TradeObjectsMembersDao,
    val tradeObjectsDao: TradeObjectsDao,
    val organizationsDao: OrganizationsDao,
    private val profileRepository: ProfileRepository,
    private val usersDao: UsersDao,
    val organizationPropertyDao: OrganizationPropertiesDao,
    private val employeesRepository: EmployeesRepository,
    private val backendApi: BackendApi,
    private val logger: Logger
) {

    /** The same DAOs under the names older screens use. */
    val tradeObjectDao: TradeObjectsDao get() = tradeObjectsDao
    /**
     * Aliases return the same DAO instances as the constructor fields, so writes through either
     * name reach the same tables.
     */
    val organizationDao: OrganizationsDao get() = organizationsDao
    val dataSource: TradeObjectsDao get() = tradeObjectsDao

    /**
     * Fetches every organization of the user from the backend and stores it with the user's
     * membership, trade objects and properties. Returns false when the list could not be fetched.
     */
    suspend fun loadOrganizations(userId: Long): Boolean {
        // A thrown fetch is logged and gives false, so callers see a network error and an HTTP
        // error the same way.
        val response = try {
            fetchOrgs()
        } catch (e: Throwable) {
            logger.log("Organizations not loaded: ${e.message}", true)
            return false
        }
        if (!response.isSuccessful) {
            logger.log("Organizations not loaded: HTTP ${response.code()}", true)
            return false
        }
        // A successful response with no body counts as an empty list: nothing is stored and the
        // method still returns true.
        response.body().orEmpty().forEach { organization ->
            try {
                // One organization failing to store is logged and skipped; the others are still
                // stored, and the result stays true.
                storeOrganization(userId, organization)
            } catch (e: Throwable) {
                logger.log("Organization ${organization.id} not stored: ${e.message}", true)
            }
        }
        return true
    }

    suspend fun syncOrganizations(userId: Long): Boolean = loadOrganizations(userId)

    /** Fetches one organization again (after its data or its trade objects changed). */
    suspend fun syncOrganization(organizationId: String): Boolean {
        // There is no try here, so an exception from the fetch reaches the caller instead of
        // turning into false.
        val response = fetchOrgs()
        if (!response.isSuccessful) return false
        // The whole list is fetched and searched by id; an id the list does not contain gives
        // false and stores nothing.
        val organization = response.body().orEmpty().firstOrNull { it.id == organizationId } ?: return false
        // A null user id makes storeOrganization take the user id from the member the server
        // returns.
        storeOrganization(null, organization)
        return true
    }

    /**
     * Stores one organization with the membership the server reports. userId null takes the user
     * id from that membership (the signed-in user).
     */
    private suspend fun storeOrganization(knownUserId: Long?, organization: Organization) {
        // Converts the REST bean to the entity by writing it to JSON and reading it back, so only
        // fields whose serialized names match carry over.
        val entity = gson.fromJson(gson.toJson(organization, Organization::class.java), OrganizationEntity::class.java)
        // Upsert by id; a null organization id throws here, before anything is written.
        if (organizationsDao.getById(organization.id!!) == null) organizationsDao.insert(entity)
        else organizationsDao.update(entity)

        val member = HttpUtils.safeApiCall { fetchOrgMember(organization) }.data
        // With no known user id, a member without a userId throws here, after the organization row
        // is already saved.
        val userId = knownUserId ?: member.userId!!
        val memberEntity = member.toEntity(userId, organization.id!!)
        // The stored row's id is kept on update, so the write hits the existing row even when the
        // server's member id differs or is null (mapped to 0).
        val stored = organizationsMembersDao.getMember(userId, organization.id!!)
        if (stored == null) organizationsMembersDao.insert(memberEntity)
        else organizationsMembersDao.update(memberEntity.copy(id = stored.id))
        // Read back after the write, so memberId is the row's id in the table, which a new insert
        // may have assigned.
        val memberId = organizationsMembersDao.getMember(userId, organization.id!!)!!.id

        val tradeObjects = HttpUtils.safeApiCall { fetchServerTos(organization) }.data
        tradeObjects.forEach { saveTradeObject(it) }
        // The member's own trade object ids win when present; a null list means every fetched
        // trade object. Example: tradeObjectIds null, fetched A and B, gives allowed A and B.
        val allowed = member.tradeObjectIds ?: tradeObjects.mapNotNull { it.id }
        val linked = tradeObjectsMembersDao.getTradeObjectIdsByMember(memberId)
        // Links are reconciled, not rebuilt. Example: linked A and C, allowed A and B: C's link is
        // deleted and B's is inserted, and A's row is untouched.
        linked.filter { it !in allowed }.forEach { tradeObjectsMembersDao.deleteByMemberAndTradeObject(memberId, it) }
        allowed.filter { it !in linked }.forEach {
            tradeObjectsMembersDao.insert(TradeObjectMemberEntity(userId = userId, organizationMemberId = memberId, tradeObjectId = it))
        }

        // syncProperty catches its own fetch errors, so one property failing does not stop the
        // next three.
        syncProperty(organization, OrganizationProperty.PropertyName.GUIDELINE_TAX_SYSTEM) { fetchTaxSystems(organization) }
        syncProperty(organization, OrganizationProperty.PropertyName.NEW_DOCUMENTS) { fetchNewDocuments(organization) }
        syncProperty(organization, OrganizationProperty.PropertyName.SHOW_WITHDRAWN_CALRETEC) { fetchWithdrawnCalretec(organization) }
        syncProperty(organization, OrganizationProperty.PropertyName.SHOW_NOT_ACTIVE_CALRETEC) { fetchNotActiveCalretec(organization) }
    }

    /** Stores a property the server holds, or drops the local copy when the server has none. */
    private suspend fun syncProperty(
        organization: Organization,
        name: OrganizationProperty.PropertyName,
        fetch: suspend () -> retrofit2.Response<String>
    ) {
        val organizationId = organization.id!!
        // A thrown fetch is logged and the stored value kept, so offline the last known property
        // stays in use.
        val response = try {
            fetch()
        } catch (e: Throwable) {
            logger.log("Property ${name.name} not loaded: ${e.message}", false)
            return
        }
        val value = response.body()
        if (!response.isSuccessful || value == null) {
            // Only a 404 removes the local copy; any other failure, such as a 500 or a null body
            // on success, keeps it. Example: a 503 leaves the cached tax system in place.
            if (response.code() == 404) organizationPropertyDao.deleteProperty(organizationId, name.name)
            return
        }
        val stored = organizationPropertyDao.getProperty(organizationId, name.name)
        if (stored == null) {
            // Id 0 on insert; the stored row keeps its own id on update through copy.
            organizationPropertyDao.insert(
                OrganizationPropertyEntity(id = 0, organizationId = organizationId, propertyKey = name.name, value = value)
            )
        } else {
            organizationPropertyDao.update(stored.copy(value = value))
        }
    }

    /**
     * Maps the REST trade object onto the entity field by field (mdlpId to mdlp) and upserts it by
     * id, which must not be null.
     */
    private suspend fun saveTradeObject(tradeObject: TradeObject) {
        val entity = TradeObjectEntity(
            id = tradeObject.id,
            name = tradeObject.name,
            kpp = tradeObject.kpp,
            mdlp = tradeObject.mdlpId,
            url = tradeObject.url,
            address = tradeObject.address,
            taxSystemMask = tradeObject.taxSystemMask,
            organizationId = tradeObject.organizationId
        )
        if (tradeObjectsDao.getById(tradeObject.id!!) == null) tradeObjectsDao.insert(entity)
        else tradeObjectsDao.update(entity)
    }

    /**
     * A member without a server id maps to id 0; storeOrganization replaces it with the stored
     * row's id on update.
     */
    private fun OrganizationMember.toEntity(userId: Long, organizationId: String) = OrganizationsMemberEntity(
        id = id ?: 0,
        userId = userId,
        organizationId = organizationId,
        inn = inn,
        firstName = firstName,
        lastName = lastName,
        patronymic = patronymic,
        position = position,
        userRole = userRole,
        permissions = permissions
    )

    /**
     * getById, getOrganization and loadOrganization throw when the row is missing;
     * findOrganization returns null instead.
     */
    suspend fun getById(organizationId: String): OrganizationEntity = organizationsDao.getById(organizationId)!!

    suspend fun getOrganization(organizationId: String): OrganizationEntity = organizationsDao.getById(organizationId)!!

    suspend fun findOrganization(organizationId: String): OrganizationEntity? = organizationsDao.getById(organizationId)

    suspend fun loadOrganization(organizationId: String): OrganizationEntity = organizationsDao.getById(organizationId)!!

    /** The organization chosen in the user context. */
    suspend fun loadOrganization(userContext: UserContext): OrganizationEntity =
        organizationsDao.getById(userContext.currentOrganization!!)!!

    /**
     * Upsert by id, the same rule storeOrganization uses for fetched organizations.
     */
    suspend fun saveOrganization(organization: OrganizationEntity) {
        if (organizationsDao.getById(organization.id!!) == null) organizationsDao.insert(organization)
        else organizationsDao.update(organization)
    }

    /**
     * Throws when the user has no member row in the organization; loadMember and
     * loadOrganizationsMember return null instead.
     */
    suspend fun getMember(userId: Long, organizationId: String): OrganizationsMemberEntity =
        organizationsMembersDao.getMember(userId, organizationId)!!

    suspend fun loadMember(userId: Long, organizationId: String): OrganizationsMemberEntity? =
        organizationsMembersDao.getMember(userId, organizationId)

    suspend fun loadOrganizationsMember(userId: Long, organizationId: String): OrganizationsMemberEntity? =
        organizationsMembersDao.getMember(userId, organizationId)

    /** Trade objects of the organization the user may work in. */
    suspend fun getTradeObjects(userId: Long, organizationId: String): List<TradeObjectEntity> =
        tradeObjectsDao.getByUserAndOrganization(userId, organizationId)

    suspend fun loadTradeObjects(userId: Long, organizationId: String): List<TradeObjectEntity> =
        tradeObjectsDao.getByUserAndOrganization(userId, organizationId)

    suspend fun getTradeObject(tradeObjectId: String): TradeObjectEntity? = tradeObjectsDao.getById(tradeObjectId)

    /**
     * Creates the organization on the backend, then loads the user's organizations so the new one
     * is stored with its membership. Returns it with its new id, or null after onError.
     */
    suspend fun createOrganization(
        organization: Organization,
        userContext: UserContext,
        onError: (String) -> Unit
    ): Organization? {
        // Any throw, such as a null userId, goes to onError and gives null, even after the backend
        // has created the organization.
        return try {
            val id = HttpUtils.safeApiCall { api.createOrganization(organization).await() }.data
            // The id is written into the caller's object, and the same object is what this method
            // returns.
            organization.id = id
            loadOrganizations(userContext.userId!!)
            organization
        } catch (e: Throwable) {
            logger.log(e.stackTraceToString(), true)
            // A throwable with no message reaches onError as the text "null".
            onError(e.message.toString())
            null
        }
    }

    /** Sends the edited organization; its partner key goes along as the query the server checks. */
    suspend fun updateOrganization(organizationId: String, organization: Organization): Boolean {
        // The path id overrides whatever id the passed object carried, and the caller's object
        // keeps that change.
        organization.id = organizationId
        return try {
            // A null partner key is sent as an empty string.
            HttpUtils.safeApiCall { updateOrganizationCall(organization.partnerKey ?: "", organization) }.checkSuccess()
            true
        } catch (e: Throwable) {
            logger.log(e.stackTraceToString(), true)
            false
        }
    }

    /**
     * Loads the signed-in user's organizations again (after a trade object changed); token is the
     * user's bearer token, without which nothing can be fetched.
     */
    suspend fun updateOrganization(token: String?): Boolean {
        // The token is only checked for presence here; the fetch itself does not take it.
        if (token.isNullOrEmpty()) return false
        val response = try {
            fetchOrgs()
        } catch (e: Throwable) {
            logger.log("Organizations not loaded: ${e.message}", true)
            return false
        }
        if (!response.isSuccessful) return false
        // Unlike loadOrganizations, one organization that fails to store makes the whole result
        // false, while the rest are still stored.
        var allStored = true
        response.body().orEmpty().forEach { organization ->
            try {
                storeOrganization(null, organization)
            } catch (e: Throwable) {
                logger.log("Organization ${organization.id} not stored: ${e.message}", true)
                allStored = false
            }
        }
        return allStored
    }

    /** Organization details by INN from the public registry the backend queries. */
    suspend fun findIndicator(inn: String): IndicatorResponse? =
        try {
            // Any failure, thrown or reported by the call, is logged and gives null, so callers
            // cannot tell an unknown INN from a network error.
            HttpUtils.safeApiCall { api.findIndicator(inn).await() }.data
        } catch (e: Throwable) {
            logger.log("Indicator for $inn not found: ${e.message}", false)
            null
        }

    suspend fun findOrganizationByInn(inn: String): IndicatorResponse? = findIndicator(inn)
}
