/*
 * Room DAO for the receipts table. Room generates the implementation, and every method is a
 * suspend call. Writes cover whole-row insert and update, sync-field updates, and deletes by id,
 * order, organization or trade object. Reads filter by id, uid, online order, organization, trade
 * object, status, sync status, change period or the latest session of an internal session id.
 * Several queries compare status columns to literal names such as 'OPEN', 'SYNCED' or 'CLOSED', so
 * those columns must hold exactly those texts for the queries to match.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

@Dao
interface ReceiptsDao {

    /**
     * With Room's default ABORT strategy, inserting a row whose primary key already exists throws
     * instead of replacing it.
     */
    @Insert
    suspend fun insertReceipt(receiptContainerEntity: ReceiptContainerEntity)

    /**
     * Matches the stored row by primary key; if no row has that key, nothing changes and no error
     * is raised.
     */
    @Update
    suspend fun updateReceipt(receiptContainerEntity: ReceiptContainerEntity)

    /**
     * Changes only the two sync columns, so it cannot overwrite receipt content written meanwhile
     * through updateReceipt; an unknown id updates nothing.
     */
    @Query("UPDATE receipts SET sync_status = :status, sync_id = :serverId WHERE id = :id")
    suspend fun updateSyncStatusAndServerId(id: Long, serverId: Long, status: SyncStatus)

    @Query("UPDATE receipts SET sync_status = :status WHERE id = :id")
    suspend fun updateSyncStatus(id: Long, status: SyncStatus)

    /**
     * This and the following single-row lookups return null when nothing matches; with several
     * matches Room returns the first row, which for the order-and-status lookup is the one with
     * the newest created value.
     */
    @Query("SELECT * FROM receipts WHERE id = :id")
    suspend fun findReceiptById(id: Long): ReceiptContainerEntity?

    @Query("SELECT * FROM receipts WHERE uid = :uid")
    suspend fun findReceiptByUid(uid: String): ReceiptContainerEntity?

    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId AND status = :status ORDER BY created DESC")
    suspend fun findReceiptByOnlineOrderAndStatus(orderId: Long, status: ReceiptStatus): ReceiptContainerEntity?

    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId")
    suspend fun findReceiptByOnlineOrder(orderId: Long): ReceiptContainerEntity?

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId")
    suspend fun findReceiptsByOrganization(orgId: String): List<ReceiptContainerEntity>

    /**
     * The period is half-open: with beginDate 1000 and endDate 2000, a receipt changed at 1000 is
     * included and one changed at 2000 is not. Results are newest change first.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND changed >= :beginDate AND changed < :endDate AND status = :receiptStatus ORDER BY changed DESC")
    suspend fun findReceiptsByOrganizationAndPeriod(beginDate: Long, endDate: Long, receiptStatus: ReceiptStatus, orgId: String): List<ReceiptContainerEntity>

    /**
     * Same half-open period and ordering as the organization variant, but scoped by trade object
     * id.
     */
    @Query("SELECT * FROM receipts WHERE trade_object_id = :toId AND changed >= :beginDate AND changed < :endDate AND status = :receiptStatus ORDER BY changed DESC")
    suspend fun findReceiptsByTradeObjectAndPeriod(beginDate: Long, endDate: Long, receiptStatus: ReceiptStatus, toId: String): List<ReceiptContainerEntity>

    /**
     * Statuses are passed as plain strings here and expanded into the IN list; an empty list
     * matches no rows.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND status in (:receiptStatuses)")
    suspend fun findReceiptsByOrganizationAndStatuses(orgId: String, receiptStatuses: List<String>): List<ReceiptContainerEntity>

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status = :status")
    suspend fun findReceiptsByOrganizationAndSyncStatus(orgId: String, status: SyncStatus): List<ReceiptContainerEntity>

    /**
     * All four conditions must hold together.
     */
    @Query(
        "SELECT * FROM receipts WHERE organization_id = :orgId AND trade_object_id = :tradeObjectId " +
                "AND sync_status = :syncStatus AND status = :receiptStatus"
    )
    suspend fun findReceiptsByTradeObjectAndSyncAndStatus(
        orgId: String,
        tradeObjectId: String,
        syncStatus: SyncStatus,
        receiptStatus: ReceiptStatus
    ): List<ReceiptContainerEntity>

    /**
     * Both lists are expanded into IN lists, so an empty one returns nothing; results are newest
     * change first.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status in (:syncStatuses) AND status in (:receiptStatuses) ORDER BY changed DESC")
    suspend fun findReceiptsByOrganizationAndSyncAndReceiptStatuses(
        orgId: String,
        syncStatuses: ArrayList<SyncStatus>,
        receiptStatuses: List<ReceiptStatus>
    ): List<ReceiptContainerEntity>

    /**
     * max_session picks, among sessions sharing internalSession, the row with the latest open
     * time. Receipts are joined to that session and kept only if finalized or queued and changed
     * strictly after it opened. Example: sessions opened at 100 and 500, so a receipt changed at
     * 300 is dropped and one changed at 600 is kept.
     */
    @Query(
        """
            WITH max_session as 
            (SELECT rst.id, max(open) max_open 
            FROM receipt_sessions rst WHERE rst.internal_session = :internalSession)
            SELECT r.* FROM receipts r 
            JOIN receipt_sessions rs on r.internal_session = rs.internal_session 
            JOIN max_session ON rs.id = max_session.id   
            WHERE r.organization_id = :orgId   
            AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE')   
            AND r.internal_session = :internalSession
            AND rs.open = max_session.max_open 
            AND r.changed > rs.open
        """
    )
    suspend fun findLastSessionReceiptsByOrganization(
        orgId: String,
        internalSession: String
    ): List<ReceiptContainerEntity>

    /**
     * Same latest-session logic as the organization variant, filtered by trade object instead.
     */
    @Query(
        """
            WITH max_session as 
            (SELECT rst.id, max(open) max_open 
            FROM receipt_sessions rst WHERE rst.internal_session = :internalSession)
            SELECT r.* FROM receipts r 
            JOIN receipt_sessions rs on r.internal_session = rs.internal_session 
            JOIN max_session ON rs.id = max_session.id   
            WHERE r.trade_object_id = :tradeObjectId   
            AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE')   
            AND r.internal_session = :internalSession 
            AND rs.open = max_session.max_open 
            AND r.changed > rs.open
        """
    )
    suspend fun findLastSessionReceiptsByTradeObject(
        tradeObjectId: String,
        internalSession: String
    ): List<ReceiptContainerEntity>

    @Query("DELETE FROM receipts WHERE id = :receiptId")
    suspend fun deleteReceiptById(receiptId: Long)

    /**
     * Only rows already marked SYNCED are removed, so unsent receipts survive.
     */
    @Query("DELETE FROM receipts WHERE organization_id = :orgId AND sync_status = 'SYNCED'")
    suspend fun deleteSyncedReceiptsByOrganization(orgId: String)

    /**
     * Rows of the order in this status that already have transaction_info are kept.
     */
    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = :status AND transaction_info IS NULL")
    suspend fun deleteReceiptsWithoutTransactionInfo(orderId: Long, status: ReceiptStatus)

    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND status IN (:status)")
    suspend fun countReceiptsByOnlineOrderAndStatuses(orderId: Long, status: List<ReceiptStatus>): Int

    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND sync_status = :status")
    suspend fun countReceiptsByOnlineOrderAndSyncStatus(orderId: Long, status: SyncStatus): Int

    /**
     * Removes unfinished receipts of the order; receipts in any other status are untouched.
     */
    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = 'OPEN'")
    suspend fun deleteOpenReceiptsByOnlineOrder(orderId: Long)

    @Query("DELETE FROM receipts WHERE trade_object_id = :toId AND status = 'OPEN'")
    suspend fun deleteOpenReceiptsByTradeObject(toId: String)

    /**
     * The caller builds the SQL, whose result columns must map onto ReceiptContainerEntity.
     */
    @RawQuery
    suspend fun executeRawQuery(query: SimpleSQLiteQuery): List<ReceiptContainerEntity>

    /**
     * Declares the receipts entity as the table this query reads, which Room cannot infer from raw
     * SQL.
     */
    @RawQuery(observedEntities = [ReceiptContainerEntity::class])
    suspend fun executeObservedRawQuery(query: SimpleSQLiteQuery): List<ReceiptContainerEntity>

}
