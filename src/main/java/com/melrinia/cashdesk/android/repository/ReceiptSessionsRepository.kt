/*
 * Keeps the device's receipt sessions in the local database and pushes them to the server. Most
 * operations look up the latest session for the current organization and device, then open a new
 * numbered one or close the open one. Opening or closing is followed by syncSessions, which walks
 * the unsynced rows under a shared mutex and sends each one through syncSession.
 * syncReceiptSession and applySyncResult work in the other direction, copying a server session
 * into the local table when none is stored. checkSessionExpired also closes sessions that are
 * older than a day, and otherwise records a visit through visitProcess.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Visit
import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSession
import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSessionSyncStatus
import com.melrinia.cashdesk.android.db.dao.ReceiptSessionsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.rest.HttpResult
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

class ReceiptSessionsRepository(internal val userContext: UserContext,
                                private val receiptSessionsDao: ReceiptSessionsDao,
                                private val logInterceptor: Logger,
                                prefs: Prefs,
                                private val receiptSessionApi: ReceiptSessionApi,
                                internal val visitApi: VisitApi) {

    companion object {

        /**
         * One lock shared by every instance, since it sits in the companion. It serializes sync
         * passes with closes. Because it is not reentrant, it must not be held when syncSessions
         * is called.
         */
        private val mutex = Mutex()

        /**
         * Maps a local row to the API model. Callers pass null as id when creating on the server
         * and the server's externalId when updating, so the entity's own id is never sent.
         */
        private fun toReceiptSession(entity: ReceiptSessionEntity, id: Long?) =
            ReceiptSession(id, entity.externalId, entity.userOpenId, entity.userCloseId, entity.organizationId,
            entity.tradeObjectId, entity.deviceIdentifier, entity.internalSession, entity.externalSession,
            entity.open, entity.closed, entity.syncStatus)
    }

    /**
     * Checks the latest session for this organization and device. Returns null when there is none,
     * when it is already closed, or when it was opened less than a day ago; in that last case a
     * visit is recorded instead. With closeNow, or once 86,400,000 ms have passed since open, it
     * closes the session, syncs and returns it. Only the expiry path calls onSuccess. Any
     * exception is logged, reported through onError and gives null.
     */
    suspend fun checkSessionExpired(closeNow: Boolean, onSuccess: (ReceiptSessionEntity) -> Unit, onError: (String) -> Unit): ReceiptSessionEntity?
    = try {
            val deviceId = userContext.deviceIdentifier
            val organizationId = userContext.currentOrganization!!

            receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceId!!)
                ?.run {
                    if (closed != null)
                        null
                    else {
                        val now = System.currentTimeMillis()
                        if (closeNow) {
                            mutex.withLock {
                                // Re-read under the lock to pick up an externalId that a sync pass
                                // may have written after the first read, so saving this copy does
                                // not clear it.
                                receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceId!!)
                                    ?.let { externalId = it.externalId }
                                // Backdated by one second: now = 1,000,000 stores closed =
                                // 999,000. The expiry path below uses now itself.
                                closed = now - 1000
                                userCloseId = userContext.userId
                                syncStatus = ReceiptSessionSyncStatus.READY.code
                                receiptSessionsDao.updateReceiptSession(this)
                            }
                            // Called after the lock is released, because syncSessions takes the
                            // same non-reentrant mutex and would suspend forever inside it.
                            syncSessions()
                            this
                        } else if (now - open < 86400000) {
                            // Смена открыта менее суток
                            visitProcess { onError(it) }
                            null
                        } else {
                            mutex.withLock {
                                receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceId!!)
                                    ?.let { externalId = it.externalId }
                                closed = now
                                userCloseId = userContext.userId
                                syncStatus = ReceiptSessionSyncStatus.READY.code
                                receiptSessionsDao.updateReceiptSession(this)
                            }
                            syncSessions()
                            onSuccess(this)
                            this
                        }
                    }
                }
        } catch (e: Exception) {
            logInterceptor.log("Ошибка проверки срока действия смены: \n${e.stackTraceToString()}", true)
            LoginUtils.showErrorMessage("Ошибка проверки срока действия смены: ",
                e.message, onError)
            null
        }

    /**
     * Closes the latest session if it is still open and returns it after a sync pass. Returns null
     * when there is no session or it is already closed. On failure it logs, passes the message to
     * onError and returns null.
     */
    suspend fun closeSession(onError: (String) -> Unit): ReceiptSessionEntity? {
        return try {
            val deviceId = userContext.deviceIdentifier
            val organizationId = userContext.currentOrganization!!
            // Read and closed under the sync lock, so a pass still sending this session's open
            // state cannot write that older copy over the close.
            val entity = mutex.withLock {
                // The returns below leave closeSession itself, since withLock is inline, and the
                // lock is released as they do.
                val entity = receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceId!!)
                    ?: return null

                if (entity.closed != null)
                    return null

                entity.closed = Date().time
                entity.userCloseId = userContext.userId
                entity.syncStatus = ReceiptSessionSyncStatus.READY.code
                receiptSessionsDao.updateReceiptSession(entity)
                entity
            }
            // Outside the lock for the same reason as in checkSessionExpired: syncSessions
            // acquires the mutex itself.
            syncSessions()

            entity
        } catch (e: java.lang.Exception) {
            logInterceptor.log(e.stackTraceToString(), true)
            onError(e.message.toString())
            null
        }
    }

    /**
     * Read-only; returns the latest session only while its closed time is unset.
     */
    suspend fun getCurrentOpenedSession(): ReceiptSessionEntity? {
        val deviceId = userContext.deviceIdentifier
        val organizationId = userContext.currentOrganization!!

        val session = receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceId!!)
        return if (session == null || session.closed != null)
            null
        else
            session
    }

    /**
     * Returns the open session, or inserts a new one when the latest is missing or closed. The new
     * number follows the latest: after session 5 it gets 6, and with no prior row it gets 1. New
     * rows start as NOT_READY and are not synced here. onCreated runs only for new rows and only
     * when invokeCallback is true. Errors are logged and give null without a callback.
     */
    suspend fun getCurrentOrCreate(invokeCallback: Boolean, onCreated: (ReceiptSessionEntity) -> Unit): ReceiptSessionEntity?
    = try {
        val deviceId = userContext.deviceIdentifier
        val organizationId = userContext.currentOrganization!!

        val found = receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceId!!)
        if (found == null || found.closed != null) {
            val created = ReceiptSessionEntity(userOpenId = userContext.userId!!,
                organizationId = organizationId,
                syncStatus = ReceiptSessionSyncStatus.NOT_READY.code,
                tradeObjectId = userContext.currentTradeOject,
                deviceIdentifier = deviceId,
                internalSession = found?.internalSession?.plus(1) ?: 1L,
                open = Date().time)

            receiptSessionsDao.insertReceiptSession(created)

            if (invokeCallback)
                onCreated(created)

            created
        } else
            found
    } catch (e: java.lang.Exception) {
        logInterceptor.log("Ошибка: ${e.message}", true)
        null
    }

    /**
     * A receipt's session: the open one, else a new one (see getCurrentOrCreate), which onCreated gets
     * when invokeCallback is set.
     */
    suspend fun openSession(invokeCallback: Boolean, onCreated: (ReceiptSessionEntity) -> Unit): ReceiptSessionEntity? =
        getCurrentOrCreate(invokeCallback, onCreated)

    /**
     * Stores a session fetched from the server as a new local row. The server's id becomes
     * externalSession and the local id is cleared. The row is marked SYNCHRONIZED with the given
     * device identifier, which must be non-null or the insert throws.
     */
    suspend fun applySyncResult(result: HttpResult<ReceiptSession?>, deviceIdentifier: String?) {
        var found: ReceiptSession? = null
        try {
            found = result?.body()
        } catch (e: ServerException) {
            // A ServerException carrying code 200 is treated as no session to store; any other
            // code is rethrown to the caller.
            if (e.code != null && e.code == 200)
                found = null
            else
                throw e
        }

        if (found != null) {
            found.externalSession = found.id
            found.id = null
            found.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code
            found.deviceIdentifier = deviceIdentifier

            receiptSessionsDao.insertReceiptSession(ReceiptSessionEntity(
                externalId = found.externalId,
                userOpenId = found.userOpenId,
                userCloseId = found.userCloseId,
                organizationId = found.organizationId,
                tradeObjectId = found.tradeObjectId,
                deviceIdentifier = found.deviceIdentifier!!,
                internalSession = found.internalSession,
                externalSession = found.externalSession,
                open = found.open,
                closed = found.closed,
                syncStatus = found.syncStatus
            ))
        }
    }

    /**
     * Creates a new session whatever the state of the latest one, numbers it one past the latest,
     * tags it with codeExternalSession, then runs a sync pass. Errors go to LoginUtils.handleError
     * with onError. The result is null if the failure came before the entity was built.
     */
    suspend fun openSession(codeExternalSession: Long?, onError: (String) -> Unit): ReceiptSessionEntity? {
        var created: ReceiptSessionEntity? = null
        try {
            val deviceId = userContext.deviceIdentifier
            val organizationId = userContext.currentOrganization!!

            val found = receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceId!!)

            created = ReceiptSessionEntity(userOpenId = userContext.userId!!,
                organizationId = organizationId,
                syncStatus = ReceiptSessionSyncStatus.NOT_READY.code,
                tradeObjectId = userContext.currentTradeOject,
                deviceIdentifier = deviceId,
                internalSession = found?.internalSession?.plus(1) ?: 1L,
                open = Date().time,
                externalSession = codeExternalSession)

            receiptSessionsDao.insertReceiptSession(created)
            syncSessions()
        } catch (e: Exception) {
            LoginUtils.handleError(e, onError)
        }
        return created
    }

    /**
     * Same test as getCurrentOpenedSession, returned as a Boolean.
     */
    suspend fun isSessionOpen() : Boolean {
        val organizationId = userContext.currentOrganization!!
        val deviceIdentifier = userContext.deviceIdentifier!!
        val session = receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceIdentifier)
        return session != null && session.closed ==  null
    }

    /**
     * Pulls a session from the server only when none is stored locally. With a non-empty
     * codeExternalSession it checks by that code on this device. Otherwise it goes by organization
     * and skips if any latest session exists, open or closed.
     */
    suspend fun syncReceiptSession(deviceIdentifier: String?,
        codeExternalSession: String?, organizationId: String) {
        val result: HttpResult<ReceiptSession?>
        if (!codeExternalSession.isNullOrEmpty()) {
            // Проверим, есть ли уже такая смена в БД?
            if (receiptSessionsDao.findSessionByCode(codeExternalSession, deviceIdentifier) != null)
                return

            result = HttpUtils.safeApiCall({
                receiptSessionApi.syncReceiptSessionByCode(deviceIdentifier, codeExternalSession).await()
            })
        } else {
            // Проверим, есть ли уже такая смена в БД?
            if (receiptSessionsDao.findLatestByOrganizationAndDevice(organizationId, deviceIdentifier) != null)
                return

            result = HttpUtils.safeApiCall ({
                receiptSessionApi.syncReceiptSessionByOrganization(organizationId, deviceIdentifier).await()
            })
        }

        applySyncResult(result, deviceIdentifier)
    }

    /**
     * Pushes one row to the server. Without externalId it creates the session; an open session
     * stays unsynced so a later pass can send its close through the update branch. With
     * externalId, only a closed session is updated and marked SYNCHRONIZED, and an open one is
     * left untouched.
     */
    suspend fun syncSession(entity: ReceiptSessionEntity) {
        try {
            if (entity.externalId == null) {
                val result = HttpUtils.safeApiCall({
                    receiptSessionApi.createReceiptSession(toReceiptSession(entity, null)).await()
                })

                // The create call answers with the server's id, stored as externalId so later
                // passes take the update branch.
                entity.externalId = (result as HttpResult<Long>).body()

                // Считаем сессию синхронизированной только если она закрыта
                if (entity.closed != null)
                    entity.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code

                receiptSessionsDao.updateReceiptSession(entity)
            } else if (entity.closed != null) {
                HttpUtils.safeApiCall({
                    receiptSessionApi.updateReceiptSession(toReceiptSession(entity, entity.externalId)).await()
                })

                entity.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code
                receiptSessionsDao.updateReceiptSession(entity)
            }

        } catch (e: ServerException) {
            logInterceptor.log("Ошибка: ${e.message}", true)

            // При ошибке 400 помечаем смену как синхронизированную
            if (e.code == 400) {
                // Any other server code leaves the status as it was, so the row is tried again on
                // the next pass.
                entity.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code
                receiptSessionsDao.updateReceiptSession(entity)
            }
        } catch (e: Exception) {
            // Прочие ошибки игнорируются
        }
    }

    /**
     * Sends every row that getUnsynced returns, one after another, while holding the shared mutex.
     * Two passes therefore never send rows at once, and a close in closeSession or
     * checkSessionExpired cannot interleave with a pass.
     */
    suspend fun syncSessions() {
        mutex.withLock {

            val sessions = receiptSessionsDao.getUnsynced()

            for (session in sessions) {
                syncSession(session)
            }
        }
    }

    /**
     * Fetches the user's visit and, when it has no leavingTime, calls marking to record it. Any
     * failure, including a failed fetch, goes to onError through showErrorMessage.
     */
    suspend fun visitProcess(onError: (String) -> Unit) {
        try {
            val response = HttpUtils.safeApiCall({
                visitApi.visitRequest().await()
            })

            if ((response as HttpResult<Visit>).body().leavingTime == null) {
                HttpUtils.safeApiCall({
                    visitApi.marking().await()
                })
            }
        } catch (e: Exception) {
            LoginUtils.showErrorMessage("Не удалось отметить пользователя о приходе/уходе: ",
                e.message, onError)
        }
    }
}
